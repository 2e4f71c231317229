package app.injection.debug;

import lw.e_2;
import lw.k;

/**
 * This returns a new JsMetricsViewModel for every get(), built from whatever the repository
 * provider yields at that moment.
 */
public final class DebugRepositoryFactory implements e_2<JsMetricsViewModel> {
  private final k<AppState> repositoryProvider;

  public DebugRepositoryFactory(k<AppState> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JsMetricsViewModel get() {
    return provideDebugRepository(repositoryProvider.get());
  }

  public static DebugRepositoryFactory create(k<AppState> repositoryProvider) {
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
