package talronor;

/**
 * The router is wrapped in a memoizing lazy, so it is created at most once per reporter and only
 * on first use; the repository is resolved immediately.
 */
public final class RepositoryFactory implements lw.Factory<PerformanceTraceReporter> {
  private final lw.Provider<PerformanceTrackerRouter> primaryProvider;

  private final lw.Provider<DebugTraceRepository> dataProvider;

  public RepositoryFactory(lw.Provider<PerformanceTrackerRouter> primaryProvider,
      lw.Provider<DebugTraceRepository> dataProvider) {
    this.primaryProvider = primaryProvider;
    this.dataProvider = dataProvider;
  }

  public static RepositoryFactory create(lw.Provider<PerformanceTrackerRouter> primaryProvider,
      lw.Provider<DebugTraceRepository> dataProvider) {
    return new RepositoryFactory(primaryProvider, dataProvider);
  }

  public static PerformanceTraceReporter newInstance(
      jw.Lazy<PerformanceTrackerRouter> primaryProvider,
      DebugTraceRepository dataProvider) {
    return new PerformanceTraceReporter(primaryProvider, dataProvider);
  }

  @Override
  public PerformanceTraceReporter get() {
    // DoubleCheck.lazy gives the reporter a single cached router instead of a new one per access.
    return newInstance(lw.DoubleCheck.lazy(primaryProvider), dataProvider.get());
  }
}
