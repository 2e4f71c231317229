/*
 * Fills five dependency fields of an existing NotificationChannelPreferencesFragment as Dagger
 * member injection. injectMembers resolves each provider once and passes the value to a static
 * inject method that assigns one field. ThemeColors reaches the fragment twice, as LiveData it can
 * observe and as a Provider<ThemeColors> it can query on demand, while the Boolean arrives only as
 * LiveData.
 */
package di.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment;

import app.notifications.NotificationAnalyticsTracker;

import dagger.MembersInjector;

import dagger.internal.Provider;

import app.model.ThemeColors;

public final class NotificationChannelPreferencesFragmentMembersInjector implements MembersInjector<NotificationChannelPreferencesFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  /**
   * The outer provider yields a Provider<ThemeColors>, which is stored in the fragment as it is.
   */
  private final javax.inject.Provider<Provider<ThemeColors>> themeColorsProviderProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  /**
   * Supplies a NotificationAnalyticsTracker, which injectNotificationAppseeTracker writes to the
   * fragment field notificationAppseeTracker.
   */
  private final javax.inject.Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider;

  public NotificationChannelPreferencesFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<Provider<ThemeColors>> themeColorsProviderProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themeColorsProviderProvider = themeColorsProviderProvider;
    this.isDarkProvider = isDarkProvider;
    this.notificationAnalyticsTrackerProvider = notificationAnalyticsTrackerProvider;
  }

  /**
   * Order is fixed: view model factory, ThemeColors LiveData, ThemeColors provider, Boolean
   * LiveData, then tracker; a provider that throws leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(NotificationChannelPreferencesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectThemeColors(instance, themeColorsProviderProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectNotificationAppseeTracker(instance, notificationAnalyticsTrackerProvider.get());
  }

  /**
   * The fragment sits in another package, so each direct field write here compiles only while that
   * field is public.
   */
  public static void injectViewModelFactory(
      NotificationChannelPreferencesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColorsLiveData(NotificationChannelPreferencesFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectThemeColors(NotificationChannelPreferencesFragment instance,
      Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectIsDark(NotificationChannelPreferencesFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectNotificationAppseeTracker(NotificationChannelPreferencesFragment instance,
      NotificationAnalyticsTracker notificationAppseeTracker) {
    // The field and this method carry the notificationAppseeTracker name while the parameter type
    // is NotificationAnalyticsTracker; renaming one side needs the other changed with it.
    instance.notificationAppseeTracker = notificationAppseeTracker;
  }
}
