/*
 * Injects a JsMetricsFragment with an AccessibilityHelper, an enabled-state LiveData<Boolean>, the
 * theme colour LiveData and a view model factory. injectMembers resolves the four providers once
 * each, in that order, and stores the results through static setters that write the fragment's
 * fields directly. It matches JsMetricsActivityInjector apart from the extra accessibility helper.
 */
package app.injection.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.debug.JsMetricsFragment;

import app.model.ThemeColors;

public final class JsMetricsFragmentInjector implements dagger.MembersInjector<JsMetricsFragment> {
  /**
   * Resolved first, before the LiveData members, so an exception while obtaining the helper leaves
   * all four fields unassigned.
   */
  private final javax.inject.Provider<AccessibilityHelper> accessibilityHelperProvider;
  private final javax.inject.Provider<LiveData<Boolean>> enabledStateProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public JsMetricsFragmentInjector(javax.inject.Provider<AccessibilityHelper> accessibilityHelperProvider, javax.inject.Provider<LiveData<Boolean>> enabledStateProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.accessibilityHelperProvider = accessibilityHelperProvider;
    this.enabledStateProvider = enabledStateProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Running this again on the same fragment replaces all four members with freshly resolved
   * values.
   */
  @Override
  public void injectMembers(JsMetricsFragment instance) {
    injectAccessibilityHelper(instance, accessibilityHelperProvider.get());
    injectEnabledState(instance, enabledStateProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Stores a resolved helper instance; the fragment does not get the provider and so cannot ask
   * for a fresh one later.
   */
  public static void injectAccessibilityHelper(JsMetricsFragment instance, AccessibilityHelper accessibilityHelper) {
    instance.accessibilityHelper = accessibilityHelper;
  }

  public static void injectEnabledState(JsMetricsFragment instance, LiveData<Boolean> enabledState) {
    instance.enabledState = enabledState;
  }

  public static void injectThemeColorsLiveData(JsMetricsFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(JsMetricsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
