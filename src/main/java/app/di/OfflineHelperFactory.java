/*
 * Supplies the OfflineDownloadStatusRepository that the AppModule instance returns for the
 * RestClient from the provider, routed through the static provideOfflineHelper.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineDownloadStatusRepository;

/** Provides the offline download helper. */
public final class OfflineHelperFactory implements dagger.internal.Factory<OfflineDownloadStatusRepository> {

    private final AppModule graph;
    private final dagger.internal.Provider<RestClient> sessionProvider;

    public OfflineHelperFactory(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        this.graph = graph;
        this.sessionProvider = sessionProvider;
    }

    public static OfflineHelperFactory create(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        return new OfflineHelperFactory(graph, sessionProvider);
    }

    /**
     * Returned from getOfflineStatus without checkNotNullFromProvides, so the caller receives exactly what the
     * module returns.
     */
    public static OfflineDownloadStatusRepository provideOfflineHelper(AppModule graph, RestClient restClient) {
        // The module method called is getOfflineStatus; because no null check wraps it, a null
        // repository would be injected as null rather than failing here.
        return graph.getOfflineStatus(restClient);
    }

    @Override
    public OfflineDownloadStatusRepository get() {
        // The client is fetched on every call and the module is asked again each time; this
        // factory stores no repository.
        return provideOfflineHelper(graph, sessionProvider.get());
    }
}
