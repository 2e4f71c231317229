package app.di.model;

import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.settings.presentation.SettingsThemeViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import app.resources2.AppDispatchers;
import app.theme2.ThemeRepository;

import talronor.PerformanceTraceReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds SettingsThemeViewModel through SettingsModule, resolving all but one dependency when get
 * is called.
 */
public final class SettingsPresenterFactory implements Factory<SettingsThemeViewModel> {
  private final Provider<ThemeRepository> sessionProvider;

  private final Provider<TabBarRepository> repositoryProvider;

  private final Provider<PerformanceTraceReporter> resolverProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<AppDispatchers> settingsProvider;

  private final Provider<DynamicMenuViewModel> menuProvider;

  public SettingsPresenterFactory(Provider<ThemeRepository> sessionProvider,
      Provider<TabBarRepository> repositoryProvider,
      Provider<PerformanceTraceReporter> resolverProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AppDispatchers> settingsProvider, Provider<DynamicMenuViewModel> menuProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.resolverProvider = resolverProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.menuProvider = menuProvider;
  }

  public static SettingsPresenterFactory create(Provider<ThemeRepository> sessionProvider,
      Provider<TabBarRepository> repositoryProvider,
      Provider<PerformanceTraceReporter> resolverProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AppDispatchers> settingsProvider, Provider<DynamicMenuViewModel> menuProvider) {
    return new SettingsPresenterFactory(sessionProvider, repositoryProvider, resolverProvider, analyticsProvider, settingsProvider, menuProvider);
  }

  /**
   * The analytics tracker is taken as an unresolved provider while every other argument is a
   * resolved instance; the parameter order must match provideSettingsThemeViewModel exactly.
   */
  public static SettingsThemeViewModel newInstance(javax.inject.Provider<ThemeRepository> sessionProvider,
      javax.inject.Provider<TabBarRepository> repositoryProvider, javax.inject.Provider<PerformanceTraceReporter> resolverProvider,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider, javax.inject.Provider<AppDispatchers> settingsProvider,
      javax.inject.Provider<DynamicMenuViewModel> menuProvider) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettingsThemeViewModel(sessionProvider, repositoryProvider, resolverProvider, analyticsProvider, settingsProvider, menuProvider));
  }

  @Override
  public SettingsThemeViewModel get() {
    // analyticsProvider is passed without get, so the tracker is only created if the view model
    // asks for it. Swapping it for a resolved instance would not compile against newInstance.
    return newInstance(sessionProvider, repositoryProvider, resolverProvider, analyticsProvider, settingsProvider, menuProvider);
  }
}
