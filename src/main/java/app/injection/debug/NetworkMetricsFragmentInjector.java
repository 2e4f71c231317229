package app.injection.debug;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore;

import app.model.ThemeColors;

/**
 * Field injector for the network metrics fragment. The field named adapter holds a
 * RestCallHistoryStore.
 */
public final class NetworkMetricsFragmentInjector implements dagger.MembersInjector<NetworkMetricsFragment> {
  /**
   * The field is named session but its type is AccessibilityHelper.
   */
  public static void injectSession(NetworkMetricsFragment instance, AccessibilityHelper session) {
    instance.session = session;
  }

  public static void injectEnabledState(NetworkMetricsFragment instance, LiveData<Boolean> enabledState) {
    instance.enabledState = enabledState;
  }

  public static void injectAdapter(NetworkMetricsFragment instance, RestCallHistoryStore adapter) {
    instance.adapter = adapter;
  }

  public static void injectMetricsState(NetworkMetricsFragment instance, LiveData<ThemeColors> metricsState) {
    instance.metricsState = metricsState;
  }
}
