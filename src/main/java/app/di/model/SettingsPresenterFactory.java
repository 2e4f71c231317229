/*
 * Supplies a SettingsThemeViewModel by handing six providers to
 * SettingsModule.INSTANCE.provideSettingsThemeViewModel without resolving any of them. Neither
 * get() nor newInstance calls get() on a provider, so building creates no theme repository, tab
 * bar repository, trace reporter, analytics tracker, dispatchers or menu view model. The module
 * and the view model decide when each of these is obtained. The result passes a not-null check
 * before it is returned.
 */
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

public final class SettingsPresenterFactory implements Factory<SettingsThemeViewModel> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<TabBarRepository> repositoryProvider;

  private final Provider<PerformanceTraceReporter> performanceTraceReporterProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<DynamicMenuViewModel> menuProvider;

  /**
   * Only stores the six providers; construction has no side effects.
   */
  public SettingsPresenterFactory(Provider<ThemeRepository> themeRepositoryProvider,
      Provider<TabBarRepository> repositoryProvider,
      Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<DynamicMenuViewModel> menuProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    this.analyticsProvider = analyticsProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.menuProvider = menuProvider;
  }

  public static SettingsPresenterFactory create(Provider<ThemeRepository> themeRepositoryProvider,
      Provider<TabBarRepository> repositoryProvider,
      Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<DynamicMenuViewModel> menuProvider) {
    return new SettingsPresenterFactory(themeRepositoryProvider, repositoryProvider, performanceTraceReporterProvider, analyticsProvider, appDispatchersProvider, menuProvider);
  }

  public static SettingsThemeViewModel newInstance(javax.inject.Provider<ThemeRepository> themeRepositoryProvider,
      javax.inject.Provider<TabBarRepository> repositoryProvider, javax.inject.Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider, javax.inject.Provider<AppDispatchers> appDispatchersProvider,
      javax.inject.Provider<DynamicMenuViewModel> menuProvider) {
    // A null returned by the module makes checkNotNullFromProvides throw here, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettingsThemeViewModel(themeRepositoryProvider, repositoryProvider, performanceTraceReporterProvider, analyticsProvider, appDispatchersProvider, menuProvider));
  }

  @Override
  public SettingsThemeViewModel get() {
    // The stored providers are passed as they are, so each get() calls the module again with the
    // same provider objects rather than with resolved values.
    return newInstance(themeRepositoryProvider, repositoryProvider, performanceTraceReporterProvider, analyticsProvider, appDispatchersProvider, menuProvider);
  }
}
