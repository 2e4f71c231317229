package app.di;

import com.zennetec.sdk.RestClient;

/** Provides the current instance URL from the SDK manager. */
public final class SessionStringFactory implements dagger.internal.Factory<String> {

    private final AppModule graph;
    private final dagger.internal.Provider<RestClient> sessionProvider;

    public SessionStringFactory(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        this.graph = graph;
        this.sessionProvider = sessionProvider;
    }

    public static SessionStringFactory create(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        return new SessionStringFactory(graph, sessionProvider);
    }

    /**
     * Returned from getSessionString without checkNotNullFromProvides, so the caller receives exactly what the
     * module returns.
     */
    public static String provideSessionString(AppModule graph, RestClient restClient) {
        return graph.getInstanceUrl(restClient);
    }

    @Override
    public String get() {
        // The client is resolved on every call, so the string reflects the current session.
        return provideSessionString(graph, sessionProvider.get());
    }
}
