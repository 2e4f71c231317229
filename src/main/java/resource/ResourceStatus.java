package resource;

/** The state of a load: running or failed. */
public enum ResourceStatus {
    LOADING,
    ERROR,
    SUCCESS
}
