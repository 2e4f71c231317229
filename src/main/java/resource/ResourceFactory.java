package resource;

/** Builds the states of a {@link Resource}. */
public final class ResourceFactory {

    private ResourceFactory() {
    }

    public static Resource loading() {
        return new Resource(ResourceStatus.LOADING);
    }

    /** The failed load, with its error's message; the error is reported where it is caught. */
    public static Resource error(Throwable error) {
        return new Resource(ResourceStatus.ERROR, error.getMessage());
    }

    /** The finished load. */
    public static Resource success() {
        return new Resource(ResourceStatus.SUCCESS);
    }
}
