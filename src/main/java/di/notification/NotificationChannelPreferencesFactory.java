/*
 * Builds a NotificationChannelPreferencesViewModel for Dagger from a single
 * NotificationSettingsRepository provider: get resolves the provider and newInstance calls the
 * constructor with the result, while create wraps the provider in a new factory. Each get call
 * yields a new view model.
 */
package di.notification;

import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.inject.NotificationSettingsRepository;

public final class NotificationChannelPreferencesFactory implements Factory<NotificationChannelPreferencesViewModel> {
  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  public NotificationChannelPreferencesFactory(
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
  }

  @Override
  public NotificationChannelPreferencesViewModel get() {
    return newInstance(notificationSettingsRepositoryProvider.get());
  }

  public static NotificationChannelPreferencesFactory create(
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new NotificationChannelPreferencesFactory(notificationSettingsRepositoryProvider);
  }

  /**
   * Builds the view model straight from a repository value, with no provider involved.
   */
  public static NotificationChannelPreferencesViewModel newInstance(
      NotificationSettingsRepository notificationSettingsRepository) {
    return new NotificationChannelPreferencesViewModel(notificationSettingsRepository);
  }
}
