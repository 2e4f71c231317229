/*
 * Pairs a request status with optional data of type T, so callers can follow idle, loading,
 * success and error states of a request together with its payload. The static factories pick the
 * status: idle carries null data, error wraps the Throwable in an ErrorStatus and keeps the given
 * entry, and success and loading keep the entry. isError and isLoading compare the status type,
 * while equals and hashCode cover both status and data.
 */
package app.data;

import androidx.annotation.Nullable;

import app.status.ErrorStatus;
import app.status.RequestStatus;
import app.status.RequestStatuses;
import app.status.StatusType;

public class RequestResult<T> {
    private final RequestStatus status;
    private final T data;

    public RequestResult(RequestStatus status, T data) {
        this.status = status;
        this.data = data;
    }

    public static <RT> RequestResult<RT> idle() {
        return new RequestResult<>(RequestStatuses.idle(), null);
    }

    public static <RT> RequestResult<RT> error(RT entry, Throwable error) {
        return new RequestResult<>(new ErrorStatus(error), entry);
    }

    public static <RT> RequestResult<RT> success(RT entry) {
        return new RequestResult<>(RequestStatuses.success(), entry);
    }

    public static <RT> RequestResult<RT> loading(RT entry) {
        return new RequestResult<>(RequestStatuses.loading(), entry);
    }

    public T getData() {
        return data;
    }

    public RequestStatus getStatus() {
        return status;
    }

    public boolean isError() {
        return status.getType() == StatusType.ERROR;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        RequestResult<?> that = (RequestResult<?>) obj;
        if (!status.equals(that.status)) {
            return false;
        }

        // Null data equals only null data on the other side; otherwise the data's own equals
        // decides.
        if (data != null) {
            return data.equals(that.data);
        }
        else {
            return that.data == null;
        }
    }

    public boolean isLoading() {
        return status.getType() == StatusType.LOADING;
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // Uses the usual multiplier of 31; null data adds 0, which keeps hashCode consistent with
        // equals.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RequestResult{" +
                "requestStatus=" + status +
                ", isSuccess=" + data +
                '}';
    }
}
