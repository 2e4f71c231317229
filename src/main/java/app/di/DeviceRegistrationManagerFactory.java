package app.di;

import app.auth.device.DeviceRegistrationManager;
import com.zennetec.sdk.RestClient;

/** Provides the device-registration manager. */
public final class DeviceRegistrationManagerFactory implements lw.e_2<DeviceRegistrationManager> {

    private final AppModule graph;
    private final lw.k<RestClient> sessionProvider;

    public DeviceRegistrationManagerFactory(AppModule graph, lw.k<RestClient> sessionProvider) {
        this.graph = graph;
        this.sessionProvider = sessionProvider;
    }

    public static DeviceRegistrationManagerFactory create(AppModule graph, lw.k<RestClient> sessionProvider) {
        return new DeviceRegistrationManagerFactory(graph, sessionProvider);
    }

    /**
     * The manager is built from the module for the given client and passed through lw.j.f.
     */
    public static DeviceRegistrationManager provideDeviceRegistrationManager(AppModule graph, RestClient restClient) {
        return lw.j.f(graph.getDeviceRegistrationManager(restClient));
    }

    @Override
    public DeviceRegistrationManager get() {
        // The client is resolved on each call, so the manager is requested for the current
        // session.
        return provideDeviceRegistrationManager(graph, sessionProvider.get());
    }
}
