package metrics;

/** Configuration of the SDK's metrics. */
public interface SdkMetricsConfig {
}
