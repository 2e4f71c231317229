package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineCacheManager;

/**
 * Provides the offline cache manager.
 */
public final class OfflineManagerFactory implements dagger.internal.Factory<OfflineCacheManager> {

    private final AppModule graph;
    private final dagger.internal.Provider<RestClient> sessionProvider;

    public OfflineManagerFactory(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        this.graph = graph;
        this.sessionProvider = sessionProvider;
    }

    public static OfflineManagerFactory create(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        return new OfflineManagerFactory(graph, sessionProvider);
    }

    /**
     * Returned directly from getOfflineSyncer without checkNotNullFromProvides, so whatever that method returns
     * reaches the caller.
     */
    public static OfflineCacheManager provideOfflineManager(AppModule graph, RestClient restClient) {
        return graph.getOfflineSyncer(restClient);
    }

    /** Provides-method delegate; resolves the SDK session. */
    @Override
    public OfflineCacheManager get() {
        // The client is resolved from the provider on every call, so each get asks the module for
        // a manager for the current session.
        return provideOfflineManager(graph, sessionProvider.get());
    }
}
