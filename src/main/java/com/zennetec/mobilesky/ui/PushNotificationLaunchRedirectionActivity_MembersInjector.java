/*
 * Each static method writes one dependency straight into the matching field of a
 * PushNotificationLaunchRedirectionActivity, with no null check, so a null argument is stored as
 * is. The methods share no state and need no call order. The activity sits in this same package,
 * and its fields are written directly, so they cannot be private.
 */
package com.zennetec.mobilesky.ui;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import app.auth.tokenaccess.TokenAccessHandler;
import app.model.ThemeColors;
import app.notifications.NotificationAnalyticsTracker;
import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.ui.analytics.AnalyticsPresenter;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.sdk.RestClient;

import documents.templates.actions.PopupVisibilityTracker;
import environment.BravoTecManager;
import environment.EnvironmentStatusRepository;

import javax.inject.Provider;

/**
 * Puts the push redirection activity's injected dependencies into its fields, one field per method.
 */
public final class PushNotificationLaunchRedirectionActivity_MembersInjector {

  /**
   * Writes the NotificationManagerCompat as given; a second call replaces the earlier value.
   */
  public static void injectNotificationManager(PushNotificationLaunchRedirectionActivity instance, NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * The RestClient goes into the field named userSession.
   */
  public static void injectUserSession(PushNotificationLaunchRedirectionActivity instance, RestClient userSession) {
    instance.userSession = userSession;
  }

  /**
   * The field keeps the provider itself; a tracker is obtained only by calling get on it.
   */
  public static void injectNotificationPresenterProvider(PushNotificationLaunchRedirectionActivity instance, Provider<NotificationAnalyticsTracker> notificationPresenterProvider) {
    instance.notificationPresenterProvider = notificationPresenterProvider;
  }

  /**
   * The AnalyticsPresenter goes into the field named analyticsTracker.
   */
  public static void injectAnalyticsTracker(PushNotificationLaunchRedirectionActivity instance, AnalyticsPresenter analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPinManager(PushNotificationLaunchRedirectionActivity instance, PinLockManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectOfflineModeManager(PushNotificationLaunchRedirectionActivity instance, OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  /**
   * The theme colors are stored as LiveData, whose value may change after injection.
   */
  public static void injectThemeColorsLiveData(PushNotificationLaunchRedirectionActivity instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectEnvironmentStatusRepository(PushNotificationLaunchRedirectionActivity instance, EnvironmentStatusRepository environmentStatusRepository) {
    instance.environmentStatusRepository = environmentStatusRepository;
  }

  /**
   * The BravoTecManager goes into the field named ztaChecker.
   */
  public static void injectZtaChecker(PushNotificationLaunchRedirectionActivity instance, BravoTecManager ztaChecker) {
    instance.ztaChecker = ztaChecker;
  }

  /**
   * The PopupVisibilityTracker goes into popupVisibilityTracker unchanged.
   */
  public static void injectPopupVisibilityTracker(PushNotificationLaunchRedirectionActivity instance, PopupVisibilityTracker popupVisibilityTracker) {
    instance.popupVisibilityTracker = popupVisibilityTracker;
  }

  /**
   * The TokenAccessHandler goes into the field named ztaPushHandler.
   */
  public static void injectZtaPushHandler(PushNotificationLaunchRedirectionActivity instance, TokenAccessHandler ztaPushHandler) {
    instance.ztaPushHandler = ztaPushHandler;
  }
}
