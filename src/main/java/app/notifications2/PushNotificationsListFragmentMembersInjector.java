/*
 * Fills the dependency fields of a PushNotificationsListFragment that already exists, as Dagger
 * member injection. injectMembers takes one value from each of seven providers and hands it to a
 * matching static inject method, and each of those methods assigns one field. Two of the injected
 * values are providers themselves, one for the analytics tracker and one for ThemeColors, so the
 * fragment receives something it can query later rather than a fixed value. The static methods can
 * also be called on their own to set a single field.
 */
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

public final class PushNotificationsListFragmentMembersInjector implements MembersInjector<PushNotificationsListFragment> {
  private final javax.inject.Provider<NotificationAdapter> adapterProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<EnvironmentLauncherOwner> environmentManagementLauncherProviderProvider;
  /**
   * The outer provider yields a Provider<AppseeAnalyticsTracker>, not a tracker, so
   * injectAnalyticsTracker stores a provider in the fragment.
   */
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProvider;
  /**
   * Yields the LiveData object itself, which the fragment can observe for ThemeColors values.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  /**
   * Yields a Provider<ThemeColors>, so the fragment gets a second way to read the colours, on
   * demand and without observing.
   */
  private final javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<AlertDialogFactory> themedAlertDialogProvider;

  public PushNotificationsListFragmentMembersInjector(javax.inject.Provider<NotificationAdapter> adapterProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<EnvironmentLauncherOwner> environmentManagementLauncherProviderProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider, javax.inject.Provider<AlertDialogFactory> themedAlertDialogProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.environmentManagementLauncherProviderProvider = environmentManagementLauncherProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themedAlertDialogProvider = themedAlertDialogProvider;
  }

  /**
   * Resolves the seven providers once each, in field order, and assigns the results; a second call
   * replaces every field with newly resolved values, and if a provider throws, the fields assigned
   * before it keep their new values while the later ones stay as they were.
   */
  @Override
  public void injectMembers(PushNotificationsListFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEnvironmentManagementLauncherProvider(instance, environmentManagementLauncherProviderProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectThemedAlertDialog(instance, themedAlertDialogProvider.get());
  }

  /**
   * The fragment lives in another package, so this direct write and the ones below compile only
   * while the target fields are public.
   */
  public static void injectAdapter(PushNotificationsListFragment instance,
      NotificationAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModelFactory(PushNotificationsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The target field is named mViewModelFactory, unlike the parameter, so a rename of either
    // must be matched here.
    instance.mViewModelFactory = viewModelFactory;
  }

  public static void injectEnvironmentManagementLauncherProvider(PushNotificationsListFragment instance,
      EnvironmentLauncherOwner environmentManagementLauncherProvider) {
    instance.environmentManagementLauncherProvider = environmentManagementLauncherProvider;
  }

  public static void injectAnalyticsTracker(PushNotificationsListFragment instance,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    // Stores the provider into the fragment field appseeAnalyticsTracker; no tracker is created at
    // injection time.
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectThemeColorsLiveData(PushNotificationsListFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectThemeColors(PushNotificationsListFragment instance,
      Provider<ThemeColors> themeColors) {
    // Stores the provider, not a ThemeColors value, alongside the LiveData set by
    // injectThemeColorsLiveData.
    instance.themeColors = themeColors;
  }

  public static void injectThemedAlertDialog(PushNotificationsListFragment instance,
      AlertDialogFactory themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }
}
