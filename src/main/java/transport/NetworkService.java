package transport;

/** The network service of the current session; injected lazily into ChatSession. */
public interface NetworkService {
}
