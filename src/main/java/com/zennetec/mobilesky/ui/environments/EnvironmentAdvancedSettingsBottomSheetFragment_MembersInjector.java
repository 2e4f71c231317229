/*
 * Fills the three injected fields of an EnvironmentAdvancedSettingsBottomSheetFragment from
 * providers held since construction. injectMembers asks each provider for a value once per call
 * and passes it to the matching static setter. The setters can also be called on their own.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import app.model.ThemeColors;

import app.barcode.di.ViewModelFactory2;

public final class EnvironmentAdvancedSettingsBottomSheetFragment_MembersInjector implements MembersInjector<EnvironmentAdvancedSettingsBottomSheetFragment> {
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  /**
   * Supplies the LiveData that ends up in the sheet's enabledLiveData field.
   */
  private final javax.inject.Provider<LiveData<Boolean>> enabledProvider;

  public EnvironmentAdvancedSettingsBottomSheetFragment_MembersInjector(javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<LiveData<Boolean>> enabledProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public void injectMembers(EnvironmentAdvancedSettingsBottomSheetFragment instance) {
    // Each provider's get() runs on every injectMembers call, so the providers alone decide
    // whether sheets share instances; the view model factory is set first, then the theme colours
    // and the enabled flag.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectEnabled(instance, enabledProvider.get());
  }


  public static void injectViewModelFactory(EnvironmentAdvancedSettingsBottomSheetFragment instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The method is named injectThemeColors but writes the themeColorsLiveData field.
   */
  public static void injectThemeColors(EnvironmentAdvancedSettingsBottomSheetFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectEnabled(EnvironmentAdvancedSettingsBottomSheetFragment instance,
      LiveData<Boolean> enabledLiveData) {
    instance.enabledLiveData = enabledLiveData;
  }
}
