/*
 * Supplies an AnalyticsTracker that the AppModule's adaptNetworkConfig builds from a
 * PerformanceTraceReporter fetched from its provider on each get() call.
 */
package app.di;

import com.zennetec.sdk.AnalyticsTracker;
import talronor.PerformanceTraceReporter;

public final class ServiceHandleFactory implements dagger.internal.Factory<AnalyticsTracker> {
  private final AppModule module;

  /**
   * The only dependency besides the module; it is requested anew every time a tracker is needed.
   */
  private final dagger.internal.Provider<PerformanceTraceReporter> traceReporterProvider;

  public ServiceHandleFactory(AppModule module,
      dagger.internal.Provider<PerformanceTraceReporter> traceReporterProvider) {
    this.module = module;
    this.traceReporterProvider = traceReporterProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // No tracker is cached in this factory, so reuse depends on what AppModule returns.
    return provideSdkHandle(module, traceReporterProvider.get());
  }

  public static ServiceHandleFactory create(AppModule module,
      dagger.internal.Provider<PerformanceTraceReporter> traceReporterProvider) {
    return new ServiceHandleFactory(module, traceReporterProvider);
  }

  /**
   * If adaptNetworkConfig returns null, the check throws NullPointerException instead of injecting
   * it.
   */
  public static AnalyticsTracker provideSdkHandle(AppModule instance,
      PerformanceTraceReporter traceReporter) {
    // The tracker is built from the trace reporter, then passed through checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.adaptNetworkConfig(traceReporter));
  }
}
