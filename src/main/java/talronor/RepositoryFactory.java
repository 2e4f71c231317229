/*
 * Dagger factory for PerformanceTraceReporter, which receives the PerformanceTrackerRouter lazily
 * and the DebugTraceRepository directly. Each get() builds a new reporter, and the router is not
 * obtained until the reporter first calls get() on its Lazy.
 */
package talronor;

public final class RepositoryFactory implements dagger.internal.Factory<PerformanceTraceReporter> {
  private final dagger.internal.Provider<PerformanceTrackerRouter> performanceTrackerRouterProvider;

  private final dagger.internal.Provider<DebugTraceRepository> debugTraceRepositoryProvider;

  public RepositoryFactory(dagger.internal.Provider<PerformanceTrackerRouter> performanceTrackerRouterProvider,
      dagger.internal.Provider<DebugTraceRepository> debugTraceRepositoryProvider) {
    this.performanceTrackerRouterProvider = performanceTrackerRouterProvider;
    this.debugTraceRepositoryProvider = debugTraceRepositoryProvider;
  }

  public static RepositoryFactory create(dagger.internal.Provider<PerformanceTrackerRouter> performanceTrackerRouterProvider,
      dagger.internal.Provider<DebugTraceRepository> debugTraceRepositoryProvider) {
    return new RepositoryFactory(performanceTrackerRouterProvider, debugTraceRepositoryProvider);
  }

  public static PerformanceTraceReporter newInstance(
      dagger.Lazy<PerformanceTrackerRouter> performanceTrackerRouter,
      DebugTraceRepository debugTraceRepository) {
    return new PerformanceTraceReporter(performanceTrackerRouter, debugTraceRepository);
  }

  @Override
  public PerformanceTraceReporter get() {
    // DoubleCheck.lazy wraps the provider so that the router is fetched on the first Lazy.get().
    // The same instance is then returned for that reporter, even when the underlying provider is
    // unscoped.
    return newInstance(dagger.internal.DoubleCheck.lazy(performanceTrackerRouterProvider), debugTraceRepositoryProvider.get());
  }
}
