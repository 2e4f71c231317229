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
 * Writes injected dependencies straight into the fields of ParamsActivity; each setter only
 * assigns and does no checks.
 */
public final class ParamsActivityMembersInjector implements dagger.MembersInjector<ParamsActivity> {
  public static void injectAlertFormatter(ParamsActivity instance,
      AlertBodyFormatter alertFormatter) {
    instance.alertFormatter = alertFormatter;
  }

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

  public static void injectViewModelFactory(ParamsActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
