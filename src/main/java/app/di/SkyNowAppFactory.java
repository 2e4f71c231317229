package app.di;

import android.app.Application;

import com.zennetec.mobilesky.SkyNowApp;

/** Provides the Android {@link SkyNowApp} instance. */
public final class SkyNowAppFactory implements dagger.internal.Factory<SkyNowApp> {

    private final AppModule graph;
    private final dagger.internal.Provider<Application> applicationProvider;

    public SkyNowAppFactory(AppModule graph, dagger.internal.Provider<Application> applicationProvider) {
        this.graph = graph;
        this.applicationProvider = applicationProvider;
    }

    public static SkyNowAppFactory create(AppModule graph, dagger.internal.Provider<Application> applicationProvider) {
        return new SkyNowAppFactory(graph, applicationProvider);
    }

    /**
     * Obtained from the module's getSkyNowApp for the application and passed through checkNotNullFromProvides.
     */
    public static SkyNowApp provideSkyNowApp(AppModule graph, Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.getSkyNowApp(application));
    }

    /** Provides-method delegate; resolves the application. */
    @Override
    public SkyNowApp get() {
        // The application is resolved from the provider on each call rather than cached in this
        // factory.
        return provideSkyNowApp(graph, applicationProvider.get());
    }
}
