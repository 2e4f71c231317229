package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineUserPreferences;

/**
 * Provides the offline user preferences sync.
 */
public final class OfflineSyncFactory2 implements dagger.internal.Factory<OfflineUserPreferences> {

    private final AppModule graph;
    private final dagger.internal.Provider<RestClient> sessionProvider;

    public OfflineSyncFactory2(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        this.graph = graph;
        this.sessionProvider = sessionProvider;
    }

    public static OfflineSyncFactory2 create(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        return new OfflineSyncFactory2(graph, sessionProvider);
    }

    /**
     * Returned from getOfflineUserPreferences without checkNotNullFromProvides, so the caller receives exactly what
     * the module returns.
     */
    public static OfflineUserPreferences provideOfflineSync(AppModule graph, RestClient restClient) {
        return graph.getOfflineUserPreferences(restClient);
    }

    /** Provides-method delegate; resolves the SDK session. */
    @Override
    public OfflineUserPreferences get() {
        // The client is resolved each call, so each get asks for the preferences of the current
        // session.
        return provideOfflineSync(graph, sessionProvider.get());
    }
}
