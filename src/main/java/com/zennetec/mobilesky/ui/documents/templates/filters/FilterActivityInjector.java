/*
 * Dagger members injector for FilterActivity: the constructor keeps eight providers, and
 * injectMembers asks each one for a value in turn and hands it to a static setter that assigns one
 * field of the activity. The setters write fields directly, so each target field must stay
 * accessible from this package and keep its type. Provider and setter names do not follow the
 * field they fill; for example injectSettings fills statusBarHelper, injectNavigation fills
 * viewModelFactory and injectDynamicMenu fills destinationNavigator, so trace a field by the
 * setter body rather than by its name.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import app.alerts.AlertBodyFormatter;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import app.barcode.di.ViewModelFactory2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FilterActivityInjector implements MembersInjector<FilterActivity> {
  private final javax.inject.Provider<DeviceCapabilities> settingsProvider;
  private final javax.inject.Provider<AlertBodyFormatter> lqProviderProvider;
  private final javax.inject.Provider<OfflineModeManager> preferencesProvider;
  private final javax.inject.Provider<ThemeColors> documentStateProvider;
  private final javax.inject.Provider<ThemedActivityHelper> filterStateProvider;
  private final javax.inject.Provider<ViewModelFactory2> navigationProvider;
  /**
   * This provides a Provider rather than a tracker, so injection stores the inner Provider object
   * and no tracker is obtained until the activity calls get on it.
   */
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
  private final javax.inject.Provider<DynamicMenuViewModel> dynamicMenuProvider;

  public FilterActivityInjector(javax.inject.Provider<DeviceCapabilities> settingsProvider, javax.inject.Provider<AlertBodyFormatter> lqProviderProvider, javax.inject.Provider<OfflineModeManager> preferencesProvider, javax.inject.Provider<ThemeColors> documentStateProvider, javax.inject.Provider<ThemedActivityHelper> filterStateProvider, javax.inject.Provider<ViewModelFactory2> navigationProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<DynamicMenuViewModel> dynamicMenuProvider) {
    this.settingsProvider = settingsProvider;
    this.lqProviderProvider = lqProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.documentStateProvider = documentStateProvider;
    this.filterStateProvider = filterStateProvider;
    this.navigationProvider = navigationProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.dynamicMenuProvider = dynamicMenuProvider;
  }

  /**
   * Every provider is queried on each call, once per field, in the fixed order below; the injector
   * caches nothing, so whether the same object comes back twice depends on the bindings that
   * supply the providers.
   */
  @Override
  public void injectMembers(FilterActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectLqProvider(instance, lqProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDocumentState(instance, documentStateProvider.get());
    injectFilterState(instance, filterStateProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectDynamicMenu(instance, dynamicMenuProvider.get());
  }

  public static void injectSettings(FilterActivity instance, DeviceCapabilities settings) {
    instance.statusBarHelper = settings;
  }

  public static void injectLqProvider(FilterActivity instance, AlertBodyFormatter lqProvider) {
    instance.sessionManager = lqProvider;
  }

  public static void injectPreferences(FilterActivity instance, OfflineModeManager preferences) {
    instance.deviceIdProvider = preferences;
  }

  public static void injectDocumentState(FilterActivity instance, ThemeColors documentState) {
    instance.themeColors = documentState;
  }

  public static void injectFilterState(FilterActivity instance, ThemedActivityHelper filterState) {
    instance.themeHolder = filterState;
  }

  public static void injectNavigation(FilterActivity instance, ViewModelFactory2 navigation) {
    instance.viewModelFactory = navigation;
  }

  /**
   * The provider is kept as given; the activity decides when, and how often, to ask it for a
   * tracker.
   */
  public static void injectAnalyticsProvider(
      FilterActivity instance, Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectDynamicMenu(FilterActivity instance, DynamicMenuViewModel dynamicMenu) {
    instance.destinationNavigator = dynamicMenu;
  }
}
