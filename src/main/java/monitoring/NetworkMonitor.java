package monitoring;

import connectivity.ConnectivityStatusProvider;

/** Watches the network; AppModule offers it as the app's connectivity status provider. */
public interface NetworkMonitor extends ConnectivityStatusProvider {
}
