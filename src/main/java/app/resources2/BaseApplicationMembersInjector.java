/*
 * Static setters that assign each injected dependency straight into a BaseApplication field, one
 * method per field. They rely on sharing the app.resources2 package, since localeResources and
 * nightModeLiveData are package-private and the other fields protected. No setter checks for null,
 * so passing null clears the field, and getResources() then falls back to the unwrapped resources.
 */
package app.resources2;

import androidx.lifecycle.LiveData;

import app.injection.debug.AccessibilityHelper;
import app.model.ThemeColors;
import app.refresh.RefreshController;
import localization.LocalizationManager;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.storage.TemporaryBannerPreferences;

public final class BaseApplicationMembersInjector {

  public static void injectAppComponent(BaseApplication instance, AppBootstrap appComponent) {
    instance.appComponent = appComponent;
  }

  public static void injectPreferences(BaseApplication instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLocaleResources(BaseApplication instance,
      LocalizationManager localeResources) {
    instance.localeResources = localeResources;
  }

  public static void injectStorage(BaseApplication instance, TemporaryBannerPreferences storage) {
    instance.storage = storage;
  }

  public static void injectLifecycleHelper(BaseApplication instance,
      AccessibilityHelper lifecycleHelper) {
    instance.lifecycleHelper = lifecycleHelper;
  }

  public static void injectFeatureFlags(BaseApplication instance,
      RefreshController featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * Replacing this after onCreate does not change night mode: the observer registered there stays
   * on the earlier LiveData.
   */
  public static void injectNightModeLiveData(BaseApplication instance,
      LiveData<Boolean> nightModeLiveData) {
    instance.nightModeLiveData = nightModeLiveData;
  }

  public static void injectDebugSettings(BaseApplication instance,
      RestCallHistoryStore debugSettings) {
    instance.debugSettings = debugSettings;
  }

  public static void injectUserLiveData(BaseApplication instance,
      LiveData<ThemeColors> userLiveData) {
    instance.userLiveData = userLiveData;
  }
}
