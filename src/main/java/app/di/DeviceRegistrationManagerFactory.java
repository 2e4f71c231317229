/*
 * Supplies a DeviceRegistrationManager that the AppModule instance creates for a RestClient. get
 * fetches the client from its provider and passes it, with the module, to the static
 * provideDeviceRegistrationManager, which the graph can also call with values it already holds.
 */
package app.di;

import app.auth.device.DeviceRegistrationManager;
import com.zennetec.sdk.RestClient;

/** Provides the device-registration manager. */
public final class DeviceRegistrationManagerFactory implements dagger.internal.Factory<DeviceRegistrationManager> {

    private final AppModule graph;
    private final dagger.internal.Provider<RestClient> sessionProvider;

    public DeviceRegistrationManagerFactory(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        this.graph = graph;
        this.sessionProvider = sessionProvider;
    }

    public static DeviceRegistrationManagerFactory create(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        return new DeviceRegistrationManagerFactory(graph, sessionProvider);
    }

    /**
     * The manager is built from the module for the given client and passed through checkNotNullFromProvides.
     */
    public static DeviceRegistrationManager provideDeviceRegistrationManager(AppModule graph, RestClient restClient) {
        // Uses getDeviceRegistrationManager; checkNotNullFromProvides turns a null result into an
        // exception at injection time.
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.getDeviceRegistrationManager(restClient));
    }

    @Override
    public DeviceRegistrationManager get() {
        // This factory keeps no instance, so every call fetches the client again and returns
        // whatever the module yields for it.
        return provideDeviceRegistrationManager(graph, sessionProvider.get());
    }
}
