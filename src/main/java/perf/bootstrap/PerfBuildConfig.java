/*
 * Fixed build values; debugEnabled is a boxed Boolean set to false.
 */
package perf.bootstrap;

public final class PerfBuildConfig {
    public static final Boolean debugEnabled = false;
    public static final String version = "21.0.5";
    public static final String serviceName = "FIREPERF";
}
