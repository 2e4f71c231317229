package app.network2;

/** The web socket client the SDK providers module builds on top of the session's remote client. */
public interface WebSocketClient {
}
