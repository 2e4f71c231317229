package alerts;

/** The alert storage of the current session; injected lazily into ChatSession. */
public interface StorageManager {
}
