package di.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment;

import app.notifications.NotificationAnalyticsTracker;

import dagger.MembersInjector;

import dagger.internal.Provider;

import app.model.ThemeColors;

/**
 * Assigns the fragment's injected fields one at a time. Themes come both as LiveData and as a
 * provider, so code that only needs the current colours can read them without observing. The
 * fragment fields must stay non-private.
 */
public final class NotificationChannelPreferencesFragmentMembersInjector implements MembersInjector<NotificationChannelPreferencesFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> itemLiveDataProvider;
  private final javax.inject.Provider<Provider<ThemeColors>> itemHolderProviderProvider;
  private final javax.inject.Provider<LiveData<Boolean>> flagProvider;
  private final javax.inject.Provider<NotificationAnalyticsTracker> helperProvider;

  public NotificationChannelPreferencesFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> itemLiveDataProvider, javax.inject.Provider<Provider<ThemeColors>> itemHolderProviderProvider, javax.inject.Provider<LiveData<Boolean>> flagProvider, javax.inject.Provider<NotificationAnalyticsTracker> helperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.itemLiveDataProvider = itemLiveDataProvider;
    this.itemHolderProviderProvider = itemHolderProviderProvider;
    this.flagProvider = flagProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(NotificationChannelPreferencesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectItemLiveData(instance, itemLiveDataProvider.get());
    injectItemHolderProvider(instance, itemHolderProviderProvider.get());
    injectFlag(instance, flagProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectViewModelFactory(
      NotificationChannelPreferencesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectItemLiveData(NotificationChannelPreferencesFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectItemHolderProvider(NotificationChannelPreferencesFragment instance,
      Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectFlag(NotificationChannelPreferencesFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  /**
   * The tracker is assigned as an instance, not a provider, so the fragment keeps the object that
   * existed when it was injected.
   */
  public static void injectHelper(NotificationChannelPreferencesFragment instance,
      NotificationAnalyticsTracker notificationAppseeTracker) {
    instance.notificationAppseeTracker = notificationAppseeTracker;
  }
}
