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
