package app.injection.debug;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.sdk.DeviceCapabilities;

import talronor.DebugTraceRepository;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

/**
 * Field injector for the history activity. It sets the repository, the device capabilities, the
 * LiveData state and the theme helper, each as a direct assignment.
 */
public final class DebugDrawerHistoryActivityInjector implements dagger.MembersInjector<DebugDrawerHistoryActivity> {
  private final javax.inject.Provider<DebugTraceRepository> historyStoreProvider;
  private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> historyStateProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;

  public DebugDrawerHistoryActivityInjector(javax.inject.Provider<DebugTraceRepository> historyStoreProvider, javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<LiveData<ThemeColors>> historyStateProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    this.historyStoreProvider = historyStoreProvider;
    this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
    this.historyStateProvider = historyStateProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
  }

  @Override
  public void injectMembers(DebugDrawerHistoryActivity instance) {
    injectHistoryStore(instance, historyStoreProvider.get());
    injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
    injectHistoryState(instance, historyStateProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
  }

  public static void injectHistoryStore(DebugDrawerHistoryActivity instance, DebugTraceRepository historyStore) {
    instance.historyStore = historyStore;
  }

  public static void injectDeviceCapabilities(DebugDrawerHistoryActivity instance, DeviceCapabilities deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  public static void injectHistoryState(DebugDrawerHistoryActivity instance, LiveData<ThemeColors> historyState) {
    instance.historyState = historyState;
  }

  /**
   * The theme helper is assigned here, but the activity is what decides when to apply it.
   */
  public static void injectThemedActivityHelper(DebugDrawerHistoryActivity instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }
}
