/*
 * Dagger members injector for the time picker fragment. injectMembers takes one value from each
 * provider and writes the Android injector of DaggerDialogFragment and the themeColors field. The
 * static injectThemeColors can set that lateinit field by itself; it must be set before the
 * dialog's show listener colours both buttons with the primary colour.
 */
package com.zennetec.nowviews.dateTimePickers.clock;

import app.ui.theme.ThemeColors;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ThemeableTimePickerDialogFragment_MembersInjector implements MembersInjector<ThemeableTimePickerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  public ThemeableTimePickerDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeColorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<ThemeableTimePickerDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeColorsProvider) {
    return new ThemeableTimePickerDialogFragment_MembersInjector(androidInjectorProvider, themeColorsProvider);
  }

  @Override
  public void injectMembers(ThemeableTimePickerDialogFragment instance) {
    // The base class's injector is set before the theme, and each provider is asked once per
    // injected instance.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectThemeColors(ThemeableTimePickerDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
