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
  private final javax.inject.Provider<AccessibilityHelper> sessionProvider;
  private final javax.inject.Provider<LiveData<Boolean>> enabledStateProvider;
  private final javax.inject.Provider<RestCallHistoryStore> adapterProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> metricsStateProvider;

  public NetworkMetricsFragmentInjector(javax.inject.Provider<AccessibilityHelper> sessionProvider, javax.inject.Provider<LiveData<Boolean>> enabledStateProvider, javax.inject.Provider<RestCallHistoryStore> adapterProvider, javax.inject.Provider<LiveData<ThemeColors>> metricsStateProvider) {
    this.sessionProvider = sessionProvider;
    this.enabledStateProvider = enabledStateProvider;
    this.adapterProvider = adapterProvider;
    this.metricsStateProvider = metricsStateProvider;
  }

  @Override
  public void injectMembers(NetworkMetricsFragment instance) {
    injectSession(instance, sessionProvider.get());
    injectEnabledState(instance, enabledStateProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectMetricsState(instance, metricsStateProvider.get());
  }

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
