package app.di;

import android.app.Application;

import com.zennetec.mobilesky.SkyNowApp;

/** Provides the Android {@link SkyNowApp} instance. */
public final class SkyNowAppFactory implements lw.e_2<SkyNowApp> {

    private final AppModule graph;
    private final lw.k<Application> applicationProvider;

    public SkyNowAppFactory(AppModule graph, lw.k<Application> applicationProvider) {
        this.graph = graph;
        this.applicationProvider = applicationProvider;
    }

    public static SkyNowAppFactory create(AppModule graph, lw.k<Application> applicationProvider) {
        return new SkyNowAppFactory(graph, applicationProvider);
    }

    /**
     * Obtained from the module's getSkyNowApp for the application and passed through lw.j.f.
     */
    public static SkyNowApp provideSkyNowApp(AppModule graph, Application application) {
        return lw.j.f(graph.getSkyNowApp(application));
    }

    /** Provides-method delegate; resolves the application. */
    @Override
    public SkyNowApp get() {
        // The application is resolved from the provider on each call rather than cached in this
        // factory.
        return provideSkyNowApp(graph, applicationProvider.get());
    }
}
