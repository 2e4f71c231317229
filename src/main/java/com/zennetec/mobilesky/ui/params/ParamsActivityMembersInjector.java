/*
 * Fills the dependency fields of a ParamsActivity from nine providers, through the Dagger
 * MembersInjector contract. The constructor only stores the providers. injectMembers resolves each
 * one with get() and hands the result to a matching static inject method, which assigns one field
 * directly. Because those assignments reach the fields without setters, the fields must be visible
 * within this package. Two fields, the analytics and theme ones, receive providers rather than
 * instances, so the activity resolves them itself later.
 */
package com.zennetec.mobilesky.ui.params;

import app.alerts.AlertBodyFormatter;
import app.resources2.OfflineModeManager;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.offline.OfflineActivityController;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import app.barcode.di.ViewModelFactory2;

/**
 * Keeps no state beyond the providers, so one injector can fill any number of activities.
 */
public final class ParamsActivityMembersInjector implements dagger.MembersInjector<ParamsActivity> {
  private final javax.inject.Provider<AlertBodyFormatter> alertFormatterProvider;
  /**
   * The outer provider yields another provider. That inner provider is stored as is on the
   * activity, which resolves it itself.
   */
  private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
  private final javax.inject.Provider<DynamicMenuViewModel> menuManagerProvider;
  private final javax.inject.Provider<OfflineModeManager> sessionProviderProvider;
  private final javax.inject.Provider<OfflineActivityController> offlineManagerProvider;
  private final javax.inject.Provider<DeviceCapabilities> windowHelperProvider;
  /**
   * Same double layering as the analytics provider: the activity receives a provider of
   * ThemeColors, not a ThemeColors.
   */
  private final javax.inject.Provider<javax.inject.Provider<ThemeColors>> themeHolderProvider;
  private final javax.inject.Provider<ThemedActivityHelper> appConfigProvider;
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

  public ParamsActivityMembersInjector(javax.inject.Provider<AlertBodyFormatter> alertFormatterProvider, javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<DynamicMenuViewModel> menuManagerProvider, javax.inject.Provider<OfflineModeManager> sessionProviderProvider, javax.inject.Provider<OfflineActivityController> offlineManagerProvider, javax.inject.Provider<DeviceCapabilities> windowHelperProvider, javax.inject.Provider<javax.inject.Provider<ThemeColors>> themeHolderProvider, javax.inject.Provider<ThemedActivityHelper> appConfigProvider, javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.alertFormatterProvider = alertFormatterProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.windowHelperProvider = windowHelperProvider;
    this.themeHolderProvider = themeHolderProvider;
    this.appConfigProvider = appConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParamsActivity instance) {
    // Each call to injectMembers calls get() on every provider once, in this fixed order. Whether
    // the same objects come back on later calls depends on how each provider is scoped.
    injectAlertFormatter(instance, alertFormatterProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectMenuManager(instance, menuManagerProvider.get());
    injectSessionProvider(instance, sessionProviderProvider.get());
    injectOfflineManager(instance, offlineManagerProvider.get());
    injectWindowHelper(instance, windowHelperProvider.get());
    injectThemeHolder(instance, themeHolderProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector; it assigns the field and
   * does nothing else.
   */
  public static void injectAlertFormatter(ParamsActivity instance,
      AlertBodyFormatter alertFormatter) {
    instance.alertFormatter = alertFormatter;
  }

  /**
   * Assigns the provider itself, so no tracker is fetched at injection time.
   */
  public static void injectAnalyticsProvider(ParamsActivity instance,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectMenuManager(ParamsActivity instance, DynamicMenuViewModel menuManager) {
    instance.menuManager = menuManager;
  }

  public static void injectSessionProvider(ParamsActivity instance,
      OfflineModeManager sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }

  public static void injectOfflineManager(ParamsActivity instance,
      OfflineActivityController offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectWindowHelper(ParamsActivity instance, DeviceCapabilities windowHelper) {
    instance.windowHelper = windowHelper;
  }

  public static void injectThemeHolder(ParamsActivity instance,
      javax.inject.Provider<ThemeColors> themeHolder) {
    instance.themeHolder = themeHolder;
  }

  public static void injectAppConfig(ParamsActivity instance, ThemedActivityHelper appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Runs last in injectMembers, after every other field has been set.
   */
  public static void injectViewModelFactory(ParamsActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
