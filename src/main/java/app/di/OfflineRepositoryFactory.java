/*
 * Supplies the OfflineWriteBackAction that the AppModule instance returns for a RestClient; get
 * fetches the client from its provider and routes through the static provideOfflineRepository.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineWriteBackAction;

/** Provides the offline retry/write-back helper. */
public final class OfflineRepositoryFactory implements dagger.internal.Factory<OfflineWriteBackAction> {

    private final AppModule graph;
    private final dagger.internal.Provider<RestClient> sessionProvider;

    public OfflineRepositoryFactory(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        this.graph = graph;
        this.sessionProvider = sessionProvider;
    }

    public static OfflineRepositoryFactory create(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        return new OfflineRepositoryFactory(graph, sessionProvider);
    }

    /**
     * Returned from getOfflineRetry without checkNotNullFromProvides, so the caller receives exactly what the module
     * returns.
     */
    public static OfflineWriteBackAction provideOfflineRepository(AppModule graph, RestClient restClient) {
        // The module method is getOfflineAction, and its result is returned as is, so a null would
        // reach the injection site instead of throwing here.
        return graph.getOfflineAction(restClient);
    }

    @Override
    public OfflineWriteBackAction get() {
        // Nothing is cached; each call fetches the client and asks the module again.
        return provideOfflineRepository(graph, sessionProvider.get());
    }
}
