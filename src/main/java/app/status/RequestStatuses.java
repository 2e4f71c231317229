/*
 * Hands out one shared RequestStatus per data-free type instead of a new one on each call.
 * Equality compares only the type, so new RequestStatus(StatusType.IDLE) still equals idle().
 */
package app.status;

/**
 * The statuses that carry nothing but their type, shared.
 */
public final class RequestStatuses {
    private static final RequestStatus IDLE = new RequestStatus(StatusType.IDLE);
    private static final RequestStatus LOADING = new RequestStatus(StatusType.LOADING);
    private static final RequestStatus SUCCESS = new RequestStatus(StatusType.SUCCESS);

    private RequestStatuses() {
    }

    public static RequestStatus idle() {
        return IDLE;
    }

    public static RequestStatus loading() {
        return LOADING;
    }

    public static RequestStatus success() {
        return SUCCESS;
    }
}
