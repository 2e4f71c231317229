/*
 * Builds NotificationsViewModel instances for Dagger from seven providers held in fields. get
 * resolves six of them at call time and passes them, together with the ThemeColors provider
 * itself, to newInstance, which calls the view model constructor with the same positional order.
 * create is the static way to build the factory from the seven providers. Every get call builds a
 * new view model and asks each of the six resolved providers for a value again.
 */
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
 * Implements Factory<NotificationsViewModel>, so get is the single method Dagger calls whenever a
 * view model is needed.
 */
public final class AppRepositoryFactory implements Factory<NotificationsViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies a RestClient, which reaches the view model constructor as its session argument.
   */
  private final Provider<RestClient> sessionProvider;

  private final Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  private final Provider<NotificationSettingsDataSource> notificationSettingsDataSourceProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  private final Provider<TabBarRepository> tabBarRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory builds no
   * dependency, and a provider that fails shows its failure only once get runs.
   */
  public AppRepositoryFactory(Provider<Application> applicationProvider,
      Provider<RestClient> sessionProvider, Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider,
      Provider<NotificationSettingsDataSource> notificationSettingsDataSourceProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider, Provider<ThemeColors> themeColorsProvider,
      Provider<TabBarRepository> tabBarRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
    this.notificationSettingsDataSourceProvider = notificationSettingsDataSourceProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.tabBarRepositoryProvider = tabBarRepositoryProvider;
  }

  /**
   * themeColorsProvider is deliberately left unresolved, so the view model reads ThemeColors when it
   * needs them instead of keeping the value from construction time. Keep it unresolved to preserve
   * that.
   */
  @Override
  public NotificationsViewModel get() {
    return newInstance(applicationProvider.get(), sessionProvider.get(), pushNotificationsRepositoryProvider.get(), notificationSettingsDataSourceProvider.get(), offlineModeManagerProvider.get(), themeColorsProvider, tabBarRepositoryProvider.get());
  }

  /**
   * Takes the same seven providers in the constructor's order; each parameter has a distinct
   * generic type, so two swapped arguments fail to compile rather than being wired wrongly.
   */
  public static AppRepositoryFactory create(Provider<Application> applicationProvider,
      Provider<RestClient> sessionProvider, Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider,
      Provider<NotificationSettingsDataSource> notificationSettingsDataSourceProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider, Provider<ThemeColors> themeColorsProvider,
      Provider<TabBarRepository> tabBarRepositoryProvider) {
    return new AppRepositoryFactory(applicationProvider, sessionProvider, pushNotificationsRepositoryProvider, notificationSettingsDataSourceProvider, offlineModeManagerProvider, themeColorsProvider, tabBarRepositoryProvider);
  }

  /**
   * Positional construction. The parameter order must match NotificationsViewModel's constructor,
   * and themeColors must be a provider, not a ThemeColors value.
   */
  public static NotificationsViewModel newInstance(Application application, RestClient session,
      PushNotificationsRepository pushNotificationsRepository, NotificationSettingsDataSource notificationSettingsDataSource,
      OfflineModeManager offlineModeManager, javax.inject.Provider<ThemeColors> themeColors, TabBarRepository tabBarRepository) {
    // Calls the constructor directly and touches no provider, so the caller must already hold the
    // six resolved values and the ThemeColors provider.
    return new NotificationsViewModel(application, session, pushNotificationsRepository, notificationSettingsDataSource, offlineModeManager, themeColors, tabBarRepository);
  }
}
