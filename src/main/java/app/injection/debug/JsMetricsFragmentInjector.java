package app.injection.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.debug.JsMetricsFragment;

import app.model.ThemeColors;

/**
 * Field injector for the metrics fragment. The setters are independent assignments and their order
 * does not matter.
 */
public final class JsMetricsFragmentInjector implements dagger.MembersInjector<JsMetricsFragment> {
  private final javax.inject.Provider<AccessibilityHelper> sessionProvider;
  private final javax.inject.Provider<LiveData<Boolean>> enabledStateProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> metricsStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public JsMetricsFragmentInjector(javax.inject.Provider<AccessibilityHelper> sessionProvider, javax.inject.Provider<LiveData<Boolean>> enabledStateProvider, javax.inject.Provider<LiveData<ThemeColors>> metricsStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.enabledStateProvider = enabledStateProvider;
    this.metricsStateProvider = metricsStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(JsMetricsFragment instance) {
    injectSession(instance, sessionProvider.get());
    injectEnabledState(instance, enabledStateProvider.get());
    injectMetricsState(instance, metricsStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field is named session but its type is AccessibilityHelper, so code must go by the type.
   */
  public static void injectSession(JsMetricsFragment instance, AccessibilityHelper session) {
    instance.session = session;
  }

  public static void injectEnabledState(JsMetricsFragment instance, LiveData<Boolean> enabledState) {
    instance.enabledState = enabledState;
  }

  public static void injectMetricsState(JsMetricsFragment instance, LiveData<ThemeColors> metricsState) {
    instance.metricsState = metricsState;
  }

  public static void injectViewModelFactory(JsMetricsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
