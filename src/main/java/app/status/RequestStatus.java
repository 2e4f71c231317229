package app.status;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The status of a request; two statuses are equal when their types are (ErrorStatus also compares
 * its error).
 */
public class RequestStatus {
    private final StatusType type;

    public RequestStatus(@NonNull StatusType type) {
        this.type = type;
    }

    @NonNull
    public StatusType getType() {
        return type;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return type == ((RequestStatus) obj).type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    /** A message for the user about this status; only an error carries one. */
    @Nullable
    public String getMessage() {
        return null;
    }
}
