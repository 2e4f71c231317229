package app.di.model;

import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.settings.presentation.SettingsThemeViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import app.resources2.AppDispatchers;
import app.theme2.ThemeRepository;

import talronor.PerformanceTraceReporter;

import lw.e_2;
import lw.j;
import lw.k;

/**
 * Builds SettingsThemeViewModel through SettingsModule, resolving all but one dependency when get
 * is called.
 */
public final class SettingsPresenterFactory implements e_2<SettingsThemeViewModel> {
  private final k<ThemeRepository> sessionProvider;

  private final k<TabBarRepository> repositoryProvider;

  private final k<PerformanceTraceReporter> resolverProvider;

  private final k<AppseeAnalyticsTracker> analyticsProvider;

  private final k<AppDispatchers> settingsProvider;

  private final k<DynamicMenuViewModel> menuProvider;

  public SettingsPresenterFactory(k<ThemeRepository> sessionProvider,
      k<TabBarRepository> repositoryProvider,
      k<PerformanceTraceReporter> resolverProvider,
      k<AppseeAnalyticsTracker> analyticsProvider,
      k<AppDispatchers> settingsProvider, k<DynamicMenuViewModel> menuProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.resolverProvider = resolverProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.menuProvider = menuProvider;
  }

  public static SettingsPresenterFactory create(k<ThemeRepository> sessionProvider,
      k<TabBarRepository> repositoryProvider,
      k<PerformanceTraceReporter> resolverProvider,
      k<AppseeAnalyticsTracker> analyticsProvider,
      k<AppDispatchers> settingsProvider, k<DynamicMenuViewModel> menuProvider) {
    return new SettingsPresenterFactory(sessionProvider, repositoryProvider, resolverProvider, analyticsProvider, settingsProvider, menuProvider);
  }

  /**
   * The analytics tracker is taken as an unresolved provider while every other argument is a
   * resolved instance; the parameter order must match provideSettingsThemeViewModel exactly.
   */
  public static SettingsThemeViewModel newInstance(ThemeRepository sessionProvider,
      TabBarRepository repositoryProvider, PerformanceTraceReporter resolverProvider,
      oy.b<AppseeAnalyticsTracker> analyticsProvider, AppDispatchers settingsProvider,
      DynamicMenuViewModel menuProvider) {
    return j.f(SettingsModule.INSTANCE.provideSettingsThemeViewModel(sessionProvider, repositoryProvider, resolverProvider, analyticsProvider, settingsProvider, menuProvider));
  }

  @Override
  public SettingsThemeViewModel get() {
    // analyticsProvider is passed without get, so the tracker is only created if the view model
    // asks for it. Swapping it for a resolved instance would not compile against newInstance.
    return newInstance(sessionProvider.get(), repositoryProvider.get(), resolverProvider.get(), analyticsProvider, settingsProvider.get(), menuProvider.get());
  }
}
