package resource;

/**
 * The state of a load, as posted to observers while the load runs.
 */
public class Resource {

    private final ResourceStatus status;

    Resource(ResourceStatus status) {
        this.status = status;
    }

    public ResourceStatus getStatus() {
        return status;
    }
}
