/*
 * Injects device capabilities, the theme colour LiveData and a ThemedActivityHelper into a
 * DebugDrawerTraceActivity. injectMembers asks each provider once, in that order, and writes each
 * result through a static setter that assigns the activity's field, so those fields must be public
 * to this package.
 */
package app.injection.debug;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.sdk.DeviceCapabilities;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

public final class DebugDrawerTraceActivityInjector implements dagger.MembersInjector<DebugDrawerTraceActivity> {
  private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;

  public DebugDrawerTraceActivityInjector(javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
  }

  /**
   * Providers are resolved here, at injection time, not in the constructor, so building the
   * injector never triggers creation of any dependency.
   */
  @Override
  public void injectMembers(DebugDrawerTraceActivity instance) {
    injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
  }

  /**
   * Public and static so other code, such as a test, can set a single member on an activity
   * without building this injector.
   */
  public static void injectDeviceCapabilities(DebugDrawerTraceActivity instance, DeviceCapabilities deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  public static void injectThemeColorsLiveData(DebugDrawerTraceActivity instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectThemedActivityHelper(DebugDrawerTraceActivity instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }
}
