package downloads;

/** Tracks the file downloads of the current session; injected lazily into ChatSession. */
public interface DownloadTracker {
}
