package app.di;

import app.scheduling.AppScheduler;

/** Provides the app's default {@link AppScheduler}. */
public final class DispatcherFactory implements dagger.internal.Factory<AppScheduler> {

    private final AppModule graph;

    public DispatcherFactory(AppModule graph) {
        this.graph = graph;
    }

    public static DispatcherFactory create(AppModule graph) {
        return new DispatcherFactory(graph);
    }

    /**
     * Returns the module's provideRxSchedulerIo scheduler, passed through lw.j.f.
     */
    public static AppScheduler provideDispatcher(AppModule graph) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.provideRxSchedulerIo());
    }

    @Override
    public AppScheduler get() {
        // The module is asked on every call; the scheduler is not cached in this factory.
        return provideDispatcher(graph);
    }
}
