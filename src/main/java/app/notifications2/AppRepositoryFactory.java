package app.notifications2;

import android.app.Application;

import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.sdk.RestClient;

import app.resources2.OfflineModeManager;

import app.push2.NotificationSettingsDataSource;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a NotificationsViewModel. Each get resolves six dependencies and creates a new view
 * model; ThemeColors alone is passed as a provider.
 */
public final class AppRepositoryFactory implements Factory<NotificationsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RestClient> sessionProvider;

  private final Provider<PushNotificationsRepository> databaseProvider;

  private final Provider<NotificationSettingsDataSource> trackerProvider;

  private final Provider<OfflineModeManager> configProvider;

  private final Provider<ThemeColors> itemProvider;

  private final Provider<TabBarRepository> storeProvider;

  public AppRepositoryFactory(Provider<Application> applicationProvider,
      Provider<RestClient> sessionProvider, Provider<PushNotificationsRepository> databaseProvider,
      Provider<NotificationSettingsDataSource> trackerProvider,
      Provider<OfflineModeManager> configProvider, Provider<ThemeColors> itemProvider,
      Provider<TabBarRepository> storeProvider) {
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
    this.databaseProvider = databaseProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
    this.itemProvider = itemProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * itemProvider is deliberately left unresolved, so the view model reads ThemeColors when it
   * needs them instead of keeping the value from construction time. Keep it unresolved to preserve
   * that.
   */
  @Override
  public NotificationsViewModel get() {
    return newInstance(applicationProvider.get(), sessionProvider.get(), databaseProvider.get(), trackerProvider.get(), configProvider.get(), itemProvider, storeProvider.get());
  }

  public static AppRepositoryFactory create(Provider<Application> applicationProvider,
      Provider<RestClient> sessionProvider, Provider<PushNotificationsRepository> databaseProvider,
      Provider<NotificationSettingsDataSource> trackerProvider,
      Provider<OfflineModeManager> configProvider, Provider<ThemeColors> itemProvider,
      Provider<TabBarRepository> storeProvider) {
    return new AppRepositoryFactory(applicationProvider, sessionProvider, databaseProvider, trackerProvider, configProvider, itemProvider, storeProvider);
  }

  /**
   * Positional construction. The parameter order must match NotificationsViewModel's constructor,
   * and item must be a provider, not a ThemeColors value.
   */
  public static NotificationsViewModel newInstance(Application application, RestClient session,
      PushNotificationsRepository database, NotificationSettingsDataSource tracker,
      OfflineModeManager config, javax.inject.Provider<ThemeColors> item, TabBarRepository store) {
    return new NotificationsViewModel(application, session, database, tracker, config, item, store);
  }
}
