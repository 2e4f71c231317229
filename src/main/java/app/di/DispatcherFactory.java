/*
 * Supplies the Scheduler that the AppModule instance returns from provideIoScheduler, with no
 * other inputs.
 */
package app.di;

import io.reactivex.rxjava3.core.Scheduler;

/** Provides the app's default {@link Scheduler}. */
public final class DispatcherFactory implements dagger.internal.Factory<Scheduler> {

    private final AppModule graph;

    public DispatcherFactory(AppModule graph) {
        this.graph = graph;
    }

    public static DispatcherFactory create(AppModule graph) {
        return new DispatcherFactory(graph);
    }

    /**
     * Returns the module's provideIoScheduler scheduler, passed through checkNotNullFromProvides.
     */
    public static Scheduler provideDispatcher(AppModule graph) {
        // A null scheduler from the module makes checkNotNullFromProvides throw, so injectees
        // never receive null; nothing is cached here, so each get asks the module again.
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.provideIoScheduler());
    }

    @Override
    public Scheduler get() {
        return provideDispatcher(graph);
    }
}
