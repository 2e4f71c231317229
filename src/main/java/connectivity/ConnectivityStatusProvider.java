package connectivity;

/** Source of the device's connectivity status. */
public interface ConnectivityStatusProvider {
}
