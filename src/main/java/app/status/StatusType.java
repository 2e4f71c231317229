package app.status;

/**
 * The state a request is in.
 */
public enum StatusType {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR
}
