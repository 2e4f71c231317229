package app.status;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A failed request, with the error it failed with.
 */
public class ErrorStatus extends RequestStatus {
    @Nullable
    private final Throwable error;

    public ErrorStatus(@Nullable Throwable error) {
        super(StatusType.ERROR);
        this.error = error;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj) && Objects.equals(error, ((ErrorStatus) obj).error);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (error != null ? error.hashCode() : 0);
    }

    /** The error's own message, or null when there is no error or it has none. */
    @Nullable
    @Override
    public String getMessage() {
        return error != null ? error.getMessage() : null;
    }
}
