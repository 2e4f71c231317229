/*
 * Sets three members on a JsMetricsActivity: an enabled-state LiveData<Boolean>, the theme colour
 * LiveData and a view model factory. injectMembers resolves the providers in that order and hands
 * each value to a static setter that assigns the activity's field.
 */
package app.injection.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.debug.JsMetricsActivity;

import app.model.ThemeColors;

public final class JsMetricsActivityInjector implements dagger.MembersInjector<JsMetricsActivity> {
  /**
   * Supplies an observable Boolean; the activity receives the LiveData, not a current true or
   * false value, and reads the value by observing it.
   */
  private final javax.inject.Provider<LiveData<Boolean>> enabledStateProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  /**
   * The activity gets a factory instead of a view model, so view model creation happens inside the
   * activity.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public JsMetricsActivityInjector(javax.inject.Provider<LiveData<Boolean>> enabledStateProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.enabledStateProvider = enabledStateProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(JsMetricsActivity instance) {
    injectEnabledState(instance, enabledStateProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEnabledState(JsMetricsActivity instance, LiveData<Boolean> enabledState) {
    instance.enabledState = enabledState;
  }

  public static void injectThemeColorsLiveData(JsMetricsActivity instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(JsMetricsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
