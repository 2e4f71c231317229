/*
 * Dagger factory for NotificationSettingsViewModel. On every get() it resolves the settings
 * repository and the notification analytics tracker, then passes both to the view model
 * constructor as ready values.
 */
package ui.settings;

import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.NotificationSettingsViewModel;

import app.notifications.NotificationAnalyticsTracker;
import app.inject.NotificationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationSettingsProvider implements Factory<NotificationSettingsViewModel> {
  /**
   * Holds a provider of NotificationSettingsRepository, whose value becomes the view model's
   * settings argument.
   */
  private final Provider<NotificationSettingsRepository> settingsProvider;

  private final Provider<NotificationAnalyticsTracker> analyticsTrackerProvider;

  public NotificationSettingsProvider(Provider<NotificationSettingsRepository> settingsProvider,
      Provider<NotificationAnalyticsTracker> analyticsTrackerProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static NotificationSettingsProvider create(
      Provider<NotificationSettingsRepository> settingsProvider,
      Provider<NotificationAnalyticsTracker> analyticsTrackerProvider) {
    // A static alias for the constructor, taking the providers in the same order.
    return new NotificationSettingsProvider(settingsProvider, analyticsTrackerProvider);
  }

  /**
   * Argument order follows the view model constructor: the settings repository, then the analytics
   * tracker.
   */
  public static NotificationSettingsViewModel newInstance(NotificationSettingsRepository settings,
      NotificationAnalyticsTracker analyticsTracker) {
    return new NotificationSettingsViewModel(settings, analyticsTracker);
  }

  @Override
  public NotificationSettingsViewModel get() {
    // The repository is resolved first. If its provider throws, the tracker provider is never
    // called and no view model is built.
    return newInstance(settingsProvider.get(), analyticsTrackerProvider.get());
  }
}
