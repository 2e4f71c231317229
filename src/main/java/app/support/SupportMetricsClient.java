package app.support;

/** The support-metrics client the app module creates (AppModule#createSupportMetricsClient). */
public interface SupportMetricsClient {
}
