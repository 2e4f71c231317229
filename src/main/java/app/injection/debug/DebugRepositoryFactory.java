package app.injection.debug;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * This returns a new JsMetricsViewModel for every get(), built from whatever the repository
 * provider yields at that moment.
 */
public final class DebugRepositoryFactory implements Factory<JsMetricsViewModel> {
  private final Provider<AppState> repositoryProvider;

  public DebugRepositoryFactory(Provider<AppState> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JsMetricsViewModel get() {
    return provideDebugRepository(repositoryProvider.get());
  }

  public static DebugRepositoryFactory create(Provider<AppState> repositoryProvider) {
    return new DebugRepositoryFactory(repositoryProvider);
  }

  /**
   * The parameter is named repository but its type is AppState, which the view model receives
   * unchanged.
   */
  public static JsMetricsViewModel provideDebugRepository(AppState repository) {
    return new JsMetricsViewModel(repository);
  }
}
