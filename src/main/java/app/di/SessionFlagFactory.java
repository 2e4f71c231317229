/*
 * Supplies a Boolean that is the AppModule's isOfflineEnabled answer for the RestClient taken from
 * the provider.
 */
package app.di;

import com.zennetec.sdk.RestClient;

/** Resolves a boolean session-offline flag. */
public final class SessionFlagFactory implements dagger.internal.Factory<Boolean> {
    private final AppModule graph;

    private final dagger.internal.Provider<RestClient> restClientProvider;

    public SessionFlagFactory(AppModule graph, dagger.internal.Provider<RestClient> restClientProvider) {
        this.graph = graph;
        this.restClientProvider = restClientProvider;
    }

    public static SessionFlagFactory create(AppModule graph, dagger.internal.Provider<RestClient> restClientProvider) {
        return new SessionFlagFactory(graph, restClientProvider);
    }

    @Override
    public Boolean get() {
        // The client is fetched on every call, so the answer is computed afresh each time and then
        // autoboxed.
        return checkFlag(graph, restClientProvider.get());
    }

    public static boolean checkFlag(AppModule graph, RestClient restClient) {
        // The result is primitive, so there is no null to check.
        return graph.isOfflineEnabled(restClient);
    }
}
