package resource;

/**
 * The state of a load, as posted to observers while the load runs.
 */
public class Resource {

    private final ResourceStatus status;
    private final String message;

    Resource(ResourceStatus status) {
        this(status, null);
    }

    Resource(ResourceStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public ResourceStatus getStatus() {
        return status;
    }

    /** The error's message for a failed load; null otherwise or when the error has none. */
    public String getMessage() {
        return message;
    }
}
