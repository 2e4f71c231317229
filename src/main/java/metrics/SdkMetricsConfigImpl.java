package metrics;

/** The default SDK metrics configuration that AppModule provides. */
public class SdkMetricsConfigImpl implements SdkMetricsConfig {
}
