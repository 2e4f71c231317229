/*
 * Stores each dependency straight into the matching package-private field of an
 * AddEnvironmentFragment, one static method per field, without checking the value. The fragment's
 * onCreate reads viewModelFactory and performanceTraceReporter immediately, so at least those two
 * must be set before it runs; the other fields are first read in later callbacks.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import talronor.PerformanceTraceReporter;


import javax.inject.Provider;

import app.model.ThemeColors;

public final class AddEnvironmentFragment_MembersInjector {

  public static void injectViewModelFactory(AddEnvironmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColorsLiveData(AddEnvironmentFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectThemeColorsProvider(AddEnvironmentFragment instance,
      Provider<ThemeColors> themeColorsProvider) {
    instance.themeColorsProvider = themeColorsProvider;
  }

  public static void injectPerformanceTraceReporter(AddEnvironmentFragment instance,
      PerformanceTraceReporter performanceTraceReporter) {
    instance.performanceTraceReporter = performanceTraceReporter;
  }

  /**
   * The boolean is a primitive, so the value is fixed at injection time and later changes at its
   * source do not reach the fragment.
   */
  public static void injectShowAdvancedSettings(AddEnvironmentFragment instance,
      boolean showAdvancedSettings) {
    instance.showAdvancedSettings = showAdvancedSettings;
  }

  public static void injectLoginErrorReporter(AddEnvironmentFragment instance,
      LoginErrorReporter loginErrorReporter) {
    instance.loginErrorReporter = loginErrorReporter;
  }
}
