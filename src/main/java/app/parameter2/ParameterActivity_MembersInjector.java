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
}
