/*
 * Supplies a MetricsCallback by having the AppModule instance adapt a DebugTraceRecorder into one.
 * get fetches the recorder from its provider and passes it, with the module, to the static
 * provideModel, which the graph may also call directly with a recorder it already has.
 */
package app.di;

import app.injection.debug.DebugTraceRecorder;
import jsmetrics.MetricsCallback;

/** Provides a {@link MetricsCallback} adapted from a {@link DebugTraceRecorder}. */
public final class ModelFactory implements dagger.internal.Factory<MetricsCallback> {

    private final AppModule graph;
    private final dagger.internal.Provider<DebugTraceRecorder> debugTraceRecorderProvider;

    public ModelFactory(AppModule graph, dagger.internal.Provider<DebugTraceRecorder> debugTraceRecorderProvider) {
        this.graph = graph;
        this.debugTraceRecorderProvider = debugTraceRecorderProvider;
    }

    public static ModelFactory create(AppModule graph, dagger.internal.Provider<DebugTraceRecorder> debugTraceRecorderProvider) {
        return new ModelFactory(graph, debugTraceRecorderProvider);
    }

    /**
     * Adapts the data source through the module's adaptDataSource, then passes the result through
     * checkNotNullFromProvides.
     */
    public static MetricsCallback provideModel(AppModule graph, DebugTraceRecorder dataSource) {
        // The adapter comes from the module's adaptDataSource; checkNotNullFromProvides throws if
        // it is null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.adaptDataSource(dataSource));
    }

    @Override
    public MetricsCallback get() {
        // A recorder is fetched and adapted on every call; the factory keeps no adapter between
        // calls.
        return provideModel(graph, debugTraceRecorderProvider.get());
    }
}
