package app.injection.debug;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.sdk.DeviceCapabilities;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

/**
 * Field injector for the trace activity. Unlike the history activity, it receives no trace
 * repository.
 */
public final class DebugDrawerTraceActivityInjector implements dagger.MembersInjector<DebugDrawerTraceActivity> {
  public static void injectDeviceCapabilities(DebugDrawerTraceActivity instance, DeviceCapabilities deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  public static void injectTraceState(DebugDrawerTraceActivity instance, LiveData<ThemeColors> traceState) {
    instance.traceState = traceState;
  }

  public static void injectThemedActivityHelper(DebugDrawerTraceActivity instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }
}
