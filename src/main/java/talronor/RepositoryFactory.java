package talronor;

/**
 * The router is wrapped in a memoizing lazy, so it is created at most once per reporter and only
 * on first use; the repository is resolved immediately.
 */
public final class RepositoryFactory implements dagger.internal.Factory<PerformanceTraceReporter> {
  private final dagger.internal.Provider<PerformanceTrackerRouter> primaryProvider;

  private final dagger.internal.Provider<DebugTraceRepository> dataProvider;

  public RepositoryFactory(dagger.internal.Provider<PerformanceTrackerRouter> primaryProvider,
      dagger.internal.Provider<DebugTraceRepository> dataProvider) {
    this.primaryProvider = primaryProvider;
    this.dataProvider = dataProvider;
  }

  public static RepositoryFactory create(dagger.internal.Provider<PerformanceTrackerRouter> primaryProvider,
      dagger.internal.Provider<DebugTraceRepository> dataProvider) {
    return new RepositoryFactory(primaryProvider, dataProvider);
  }

  public static PerformanceTraceReporter newInstance(
      dagger.Lazy<PerformanceTrackerRouter> primaryProvider,
      DebugTraceRepository dataProvider) {
    return new PerformanceTraceReporter(primaryProvider, dataProvider);
  }

  @Override
  public PerformanceTraceReporter get() {
    // DoubleCheck.lazy gives the reporter a single cached router instead of a new one per access.
    return newInstance(dagger.internal.DoubleCheck.lazy(primaryProvider), dataProvider.get());
  }
}
