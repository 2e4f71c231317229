/*
 * Injects ParameterActivity's fields from five stored providers. injectMembers resolves each
 * provider once, in declaration order, and passes the result to a static setter that writes the
 * matching field. Because the setters take resolved values, code that already holds the values can
 * set the fields without going through the providers.
 */
package app.parameter2;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.ui.offline.OfflineActivityController;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

public final class ParameterActivity_MembersInjector implements dagger.MembersInjector<ParameterActivity> {
  /**
   * A provider of providers: injectMembers calls get() only on the outer one, so the activity
   * receives a Provider<AppseeAnalyticsTracker> and obtains the tracker itself whenever it calls
   * get() later.
   */
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProvider;
  private final javax.inject.Provider<OfflineActivityController> offlineActivityControllerProvider;
  private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;

  public ParameterActivity_MembersInjector(javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProvider, javax.inject.Provider<OfflineActivityController> offlineActivityControllerProvider, javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.offlineActivityControllerProvider = offlineActivityControllerProvider;
    this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
  }

  @Override
  public void injectMembers(ParameterActivity instance) {
    // The providers are resolved one per line in this order; if any get() throws, the fields after
    // it stay unassigned while the ones before keep their values.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectOfflineActivityController(instance, offlineActivityControllerProvider.get());
    injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
  }

  public static void injectAnalyticsTracker(ParameterActivity instance,
      Provider<AppseeAnalyticsTracker> analyticsTracker) {
    // Stores the inner provider unresolved, so this class creates no tracker during injection.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectOfflineActivityController(ParameterActivity instance, OfflineActivityController offlineActivityController) {
    instance.offlineActivityController = offlineActivityController;
  }

  public static void injectDeviceCapabilities(ParameterActivity instance, DeviceCapabilities deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  public static void injectThemeColorsLiveData(ParameterActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    // The activity receives the LiveData object itself, not a snapshot of the current colours;
    // colour values are read from it later.
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectThemedActivityHelper(ParameterActivity instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  /**
   * The observer shows the session's UI rules errors on the form screen once it is created.
   */
  public static void injectUiRulesErrors(ParameterActivity instance,
      com.zennetec.mobilesky.ui.MobileUIRulesLifecycleObserver uiRulesErrors) {
    instance.uiRulesErrors = uiRulesErrors;
  }
}
