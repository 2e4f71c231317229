package app.di;

import lifecycle.BackgroundLifecycleObserver;
import com.zennetec.sdk.RestClient;

/**
 * Provides the app-wide background lifecycle observer.
 */
public final class BackgroundLifecycleObserverFactory implements dagger.internal.Factory<BackgroundLifecycleObserver> {

    private final AppModule graph;
    private final dagger.internal.Provider<RestClient> sessionProvider;

    public BackgroundLifecycleObserverFactory(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        this.graph = graph;
        this.sessionProvider = sessionProvider;
    }

    public static BackgroundLifecycleObserverFactory create(AppModule graph, dagger.internal.Provider<RestClient> sessionProvider) {
        return new BackgroundLifecycleObserverFactory(graph, sessionProvider);
    }

    /**
     * The observer is obtained from the module for the given client and passed through checkNotNullFromProvides
     * before being returned.
     */
    public static BackgroundLifecycleObserver provideBackgroundLifecycleObserver(AppModule graph, RestClient restClient) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.getBackgroundLifecycleObserver(restClient));
    }

    /** Provides-method delegate; resolves the SDK session. */
    @Override
    public BackgroundLifecycleObserver get() {
        // The client is resolved on every call, so each get asks the module for the current
        // session's observer.
        return provideBackgroundLifecycleObserver(graph, sessionProvider.get());
    }
}
