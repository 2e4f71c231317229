/*
 * Injects four members into a DebugDrawerHistoryActivity: a DebugTraceRepository, device
 * capabilities, the theme colour LiveData and a ThemedActivityHelper. Each injectMembers call
 * resolves every provider once, in the order the fields are declared, and stores the results
 * through public static setters that assign the activity's fields directly. Compared with
 * DebugDrawerTraceActivityInjector, the only extra member is the trace repository.
 */
package app.injection.debug;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.sdk.DeviceCapabilities;

import talronor.DebugTraceRepository;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

public final class DebugDrawerHistoryActivityInjector implements dagger.MembersInjector<DebugDrawerHistoryActivity> {
  /**
   * Resolved on every injectMembers call; whether the activity shares a repository with other
   * screens depends on how this provider is bound.
   */
  private final javax.inject.Provider<DebugTraceRepository> debugTraceRepositoryProvider;
  private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;

  public DebugDrawerHistoryActivityInjector(javax.inject.Provider<DebugTraceRepository> debugTraceRepositoryProvider, javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    this.debugTraceRepositoryProvider = debugTraceRepositoryProvider;
    this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
  }

  /**
   * Injecting the same activity again resolves all four providers anew and overwrites every field.
   */
  @Override
  public void injectMembers(DebugDrawerHistoryActivity instance) {
    injectDebugTraceRepository(instance, debugTraceRepositoryProvider.get());
    injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
  }

  public static void injectDebugTraceRepository(DebugDrawerHistoryActivity instance, DebugTraceRepository debugTraceRepository) {
    instance.debugTraceRepository = debugTraceRepository;
  }

  public static void injectDeviceCapabilities(DebugDrawerHistoryActivity instance, DeviceCapabilities deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  public static void injectThemeColorsLiveData(DebugDrawerHistoryActivity instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * The helper is stored as given; this injector never calls into it.
   */
  public static void injectThemedActivityHelper(DebugDrawerHistoryActivity instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }
}
