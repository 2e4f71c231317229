package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;

import jw.b;

import theme.ThemeColors;

import viewmodel.ViewModelFactory2;

/**
 * Puts injected dependencies into the bottom sheet's fields; each method writes one field.
 */
public final class EnvironmentAdvancedSettingsBottomSheetFragment_MembersInjector implements b<EnvironmentAdvancedSettingsBottomSheetFragment> {

  public static void injectViewModelFactory(EnvironmentAdvancedSettingsBottomSheetFragment instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColors(EnvironmentAdvancedSettingsBottomSheetFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * Supplies the LiveData that drives whether the sheet is enabled.
   */
  public static void injectEnabled(EnvironmentAdvancedSettingsBottomSheetFragment instance,
      LiveData<Boolean> enabledLiveData) {
    instance.enabledLiveData = enabledLiveData;
  }
}
