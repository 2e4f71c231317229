/*
 * Sets the api version, theme colour LiveData and view model factory on a
 * DebugDrawerExpandedTraceFragment. injectMembers resolves the three providers in that order and
 * passes each value to a static setter that assigns the field directly, so the fragment's fields
 * must stay public to this package.
 */
package app.injection.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;
import com.zennetec.sdk.ApiVersion;

import app.model.ThemeColors;

/**
 * Field injector for the expanded trace fragment.
 */
public final class DebugDrawerExpandedTraceFragmentInjector implements dagger.MembersInjector<DebugDrawerExpandedTraceFragment> {
  private final javax.inject.Provider<ApiVersion> apiVersionProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  /**
   * The fragment gets a ViewModelProvider.Factory rather than a view model, so it builds or
   * fetches its view model itself from this factory.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DebugDrawerExpandedTraceFragmentInjector(javax.inject.Provider<ApiVersion> apiVersionProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Fields are written one after another; an exception from a provider leaves later fields
   * untouched while earlier ones keep their new values.
   */
  @Override
  public void injectMembers(DebugDrawerExpandedTraceFragment instance) {
    injectApiVersion(instance, apiVersionProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectApiVersion(DebugDrawerExpandedTraceFragment instance, ApiVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }

  /**
   * The theme colours arrive as LiveData, so the fragment observes them.
   */
  public static void injectThemeColorsLiveData(DebugDrawerExpandedTraceFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(DebugDrawerExpandedTraceFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
