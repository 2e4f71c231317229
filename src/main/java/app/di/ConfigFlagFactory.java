/*
 * Supplies a Boolean that is true when the AppModule reports the RestClient from the provider as
 * signed in.
 */
package app.di;

import com.zennetec.sdk.RestClient;

/**
 * Resolves a boolean configuration flag.
 */
public final class ConfigFlagFactory implements dagger.internal.Factory<Boolean> {
    private final AppModule graph;

    private final dagger.internal.Provider<RestClient> restClientProvider;

    public ConfigFlagFactory(AppModule graph, dagger.internal.Provider<RestClient> restClientProvider) {
        this.graph = graph;
        this.restClientProvider = restClientProvider;
    }

    public static ConfigFlagFactory create(AppModule graph, dagger.internal.Provider<RestClient> restClientProvider) {
        return new ConfigFlagFactory(graph, restClientProvider);
    }

    @Override
    public Boolean get() {
        // The client is taken from the provider on each call, so each answer concerns whatever
        // client the provider yields at that moment.
        return isEnabled(graph, restClientProvider.get());
    }

    public static boolean isEnabled(AppModule graph, RestClient restClient) {
        // The result is a primitive boolean, so no null check is needed here.
        return graph.isSignedIn(restClient);
    }
}
