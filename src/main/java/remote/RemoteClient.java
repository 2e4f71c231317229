package remote;

/** The session's client for the remote instance, from which the SDK module builds the web socket client. */
public interface RemoteClient {
}
