package app.notifications2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.push.PushNotificationsListFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import app.resources2.AlertDialogFactory;

import app.model.ThemeColors;

import environment.EnvironmentLauncherOwner;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Assigns the fields injected into the push notification list fragment. The analytics tracker and
 * ThemeColors arrive as providers and are resolved by the fragment, while the adapter, launcher
 * owner and dialog factory are fixed instances.
 */
public final class PushNotificationsListFragmentMembersInjector implements MembersInjector<PushNotificationsListFragment> {
  private final javax.inject.Provider<NotificationAdapter> preferencesProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<EnvironmentLauncherOwner> navigatorProvider;
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> itemsLiveDataProvider;
  private final javax.inject.Provider<Provider<ThemeColors>> itemsProviderProvider;
  private final javax.inject.Provider<AlertDialogFactory> dialogControllerProvider;

  public PushNotificationsListFragmentMembersInjector(javax.inject.Provider<NotificationAdapter> preferencesProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<EnvironmentLauncherOwner> navigatorProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProvider, javax.inject.Provider<LiveData<ThemeColors>> itemsLiveDataProvider, javax.inject.Provider<Provider<ThemeColors>> itemsProviderProvider, javax.inject.Provider<AlertDialogFactory> dialogControllerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.itemsLiveDataProvider = itemsLiveDataProvider;
    this.itemsProviderProvider = itemsProviderProvider;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(PushNotificationsListFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectItemsLiveData(instance, itemsLiveDataProvider.get());
    injectItemsProvider(instance, itemsProviderProvider.get());
    injectDialogController(instance, dialogControllerProvider.get());
  }

  public static void injectPreferences(PushNotificationsListFragment instance,
      NotificationAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModelFactory(PushNotificationsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(PushNotificationsListFragment instance,
      EnvironmentLauncherOwner environmentManagementLauncherProvider) {
    instance.environmentManagementLauncherProvider = environmentManagementLauncherProvider;
  }

  /**
   * The tracker is kept as a provider, so the fragment can resolve it lazily and may get a
   * different instance each time it asks.
   */
  public static void injectAnalyticsTracker(PushNotificationsListFragment instance,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectItemsLiveData(PushNotificationsListFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectItemsProvider(PushNotificationsListFragment instance,
      Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectDialogController(PushNotificationsListFragment instance,
      AlertDialogFactory themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }
}
