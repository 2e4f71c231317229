package app.parameter2;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.ui.offline.OfflineActivityController;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

/**
 * Member injector for ParameterActivity, with one direct field write per dependency.
 */
public final class ParameterActivity_MembersInjector implements dagger.MembersInjector<ParameterActivity> {
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProvider;
  private final javax.inject.Provider<OfflineActivityController> viewModelProvider;
  private final javax.inject.Provider<DeviceCapabilities> securityPolicyProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themeProviderProvider;

  public ParameterActivity_MembersInjector(javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProvider, javax.inject.Provider<OfflineActivityController> viewModelProvider, javax.inject.Provider<DeviceCapabilities> securityPolicyProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedActivityHelper> themeProviderProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themeProviderProvider = themeProviderProvider;
  }

  @Override
  public void injectMembers(ParameterActivity instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectThemeProvider(instance, themeProviderProvider.get());
  }

  /**
   * Stores the Provider itself, so the tracker is taken when the activity asks for it, not when
   * injection happens.
   */
  public static void injectAnalyticsTracker(ParameterActivity instance,
      Provider<AppseeAnalyticsTracker> analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectViewModel(ParameterActivity instance, OfflineActivityController viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSecurityPolicy(ParameterActivity instance, DeviceCapabilities securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  /**
   * Gives the activity the shared theme LiveData so it can observe color changes.
   */
  public static void injectThemeColorsLiveData(ParameterActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectThemeProvider(ParameterActivity instance, ThemedActivityHelper themeProvider) {
    instance.themeProvider = themeProvider;
  }

  /**
   * The observer shows the session's UI rules errors on the form screen once it is created.
   */
  public static void injectUiRulesErrors(ParameterActivity instance,
      com.zennetec.mobilesky.ui.MobileUIRulesLifecycleObserver uiRulesErrors) {
    instance.uiRulesErrors = uiRulesErrors;
  }
}
