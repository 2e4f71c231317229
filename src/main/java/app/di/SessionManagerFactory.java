/*
 * Supplies the SyncProtocolVersion that the AppModule instance returns for a RestClient; get
 * fetches the client from its provider and routes through the static provideSessionManager.
 */
package app.di;

import app.network2.SyncProtocolVersion;
import com.zennetec.sdk.RestClient;

/**
 * Provides the sync protocol version manager.
 */
public final class SessionManagerFactory implements dagger.internal.Factory<SyncProtocolVersion> {

    private final AppModule graph;
    private final dagger.internal.Provider<RestClient> sessionProvider;

    public SessionManagerFactory(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        this.graph = graph;
        this.sessionProvider = sessionProvider;
    }

    public static SessionManagerFactory create(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        return new SessionManagerFactory(graph, sessionProvider);
    }

    /**
     * Returned from getSyncProtocolVersion without checkNotNullFromProvides.
     */
    public static SyncProtocolVersion provideSessionManager(AppModule graph, RestClient restClient) {
        // The module's getSyncProtocolVersion result is returned without a null check, so a null
        // reaches the injection site.
        return graph.getSyncProtocolVersion(restClient);
    }

    @Override
    public SyncProtocolVersion get() {
        // Each call fetches the client and queries the module again; nothing is cached.
        return provideSessionManager(graph, sessionProvider.get());
    }
}
