/*
 * Supplies the SupportMetricsClient that the AppModule instance creates, with no other dependency.
 */
package app.di;

import app.support.SupportMetricsClient;

/**
 * Provides the support-metrics client.
 */
public final class SupportMetricsClientFactory implements dagger.internal.Factory<SupportMetricsClient> {

    private final AppModule graph;

    public SupportMetricsClientFactory(AppModule graph) {
        this.graph = graph;
    }

    public static SupportMetricsClientFactory create(AppModule graph) {
        return new SupportMetricsClientFactory(graph);
    }

    public static SupportMetricsClient provideSupportMetricsClient(AppModule graph) {
        // createSupportMetricsClient is called on every get, since nothing is cached here; a null
        // client makes checkNotNullFromProvides throw.
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.createSupportMetricsClient());
    }

    @Override
    public SupportMetricsClient get() {
        return provideSupportMetricsClient(graph);
    }
}
