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
  public static void injectPreferences(PushNotificationsListFragment instance,
      NotificationAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModelFactory(PushNotificationsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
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
