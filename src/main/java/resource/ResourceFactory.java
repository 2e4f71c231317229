package resource;

/** Builds the states of a {@link Resource}. */
public final class ResourceFactory {

    private ResourceFactory() {
    }

    public static Resource loading() {
        return new Resource(ResourceStatus.LOADING);
    }

    /** The failed load; its error is reported where it is caught. */
    public static Resource error(Throwable error) {
        return new Resource(ResourceStatus.ERROR);
    }
}
