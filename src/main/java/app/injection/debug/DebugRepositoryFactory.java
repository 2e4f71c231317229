package app.injection.debug;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * This returns a new JsMetricsViewModel for every get(), built from whatever the app state
 * provider yields at that moment.
 */
public final class DebugRepositoryFactory implements Factory<JsMetricsViewModel> {
  private final Provider<AppState> appStateProvider;

  public DebugRepositoryFactory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public JsMetricsViewModel get() {
    return provideDebugRepository(appStateProvider.get());
  }

  public static DebugRepositoryFactory create(Provider<AppState> appStateProvider) {
    return new DebugRepositoryFactory(appStateProvider);
  }

  public static JsMetricsViewModel provideDebugRepository(AppState appState) {
    return new JsMetricsViewModel(appState);
  }
}
