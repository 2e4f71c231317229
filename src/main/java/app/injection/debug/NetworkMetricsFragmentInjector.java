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
  private final javax.inject.Provider<DebugPreferences> sessionProvider;
  private final javax.inject.Provider<LiveData<Boolean>> enabledStateProvider;
  private final javax.inject.Provider<RestCallHistoryStore> adapterProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> metricsStateProvider;

  public NetworkMetricsFragmentInjector(javax.inject.Provider<DebugPreferences> sessionProvider, javax.inject.Provider<LiveData<Boolean>> enabledStateProvider, javax.inject.Provider<RestCallHistoryStore> adapterProvider, javax.inject.Provider<LiveData<ThemeColors>> metricsStateProvider) {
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
   * The field is named session but its type is DebugPreferences.
   */
  public static void injectSession(NetworkMetricsFragment instance, DebugPreferences session) {
    instance.debugPreferences = session;
  }

  public static void injectEnabledState(NetworkMetricsFragment instance, LiveData<Boolean> enabledState) {
    instance.isDark = enabledState;
  }

  public static void injectAdapter(NetworkMetricsFragment instance, RestCallHistoryStore adapter) {
    instance.networkMetricsRepository = adapter;
  }

  public static void injectMetricsState(NetworkMetricsFragment instance, LiveData<ThemeColors> metricsState) {
    instance.themeColors = metricsState;
  }
}
