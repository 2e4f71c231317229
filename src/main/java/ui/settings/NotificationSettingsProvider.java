package ui.settings;

import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.NotificationSettingsViewModel;

import app.notifications.NotificationAnalyticsTracker;
import app.inject.NotificationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for NotificationSettingsViewModel; both dependencies are resolved on each get().
 */
public final class NotificationSettingsProvider implements Factory<NotificationSettingsViewModel> {
  private final Provider<NotificationSettingsRepository> settingsProvider;

  private final Provider<NotificationAnalyticsTracker> preferencesProvider;

  public NotificationSettingsProvider(Provider<NotificationSettingsRepository> settingsProvider,
      Provider<NotificationAnalyticsTracker> preferencesProvider) {
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static NotificationSettingsProvider create(
      Provider<NotificationSettingsRepository> settingsProvider,
      Provider<NotificationAnalyticsTracker> preferencesProvider) {
    return new NotificationSettingsProvider(settingsProvider, preferencesProvider);
  }

  /**
   * Argument order follows the view model constructor: the settings repository, then the analytics
   * tracker held in preferencesProvider.
   */
  public static NotificationSettingsViewModel newInstance(NotificationSettingsRepository settings,
      NotificationAnalyticsTracker preferences) {
    return new NotificationSettingsViewModel(settings, preferences);
  }

  @Override
  public NotificationSettingsViewModel get() {
    return newInstance(settingsProvider.get(), preferencesProvider.get());
  }
}
