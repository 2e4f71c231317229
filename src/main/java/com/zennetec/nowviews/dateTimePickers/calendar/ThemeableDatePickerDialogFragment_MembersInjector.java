/*
 * Dagger members injector for the date picker fragment. It holds providers for the Android
 * injector and for ThemeColors, and injectMembers fills both fields of an instance from them.
 * injectThemeColors sets the lateinit themeColors field on its own; that field must be set before
 * the dialog is shown, because the show listener reads its primary colour.
 */
package com.zennetec.nowviews.dateTimePickers.calendar;

import app.ui.theme.ThemeColors;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ThemeableDatePickerDialogFragment_MembersInjector implements MembersInjector<ThemeableDatePickerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  public ThemeableDatePickerDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeColorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<ThemeableDatePickerDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeColorsProvider) {
    return new ThemeableDatePickerDialogFragment_MembersInjector(androidInjectorProvider, themeColorsProvider);
  }

  @Override
  public void injectMembers(ThemeableDatePickerDialogFragment instance) {
    // The base class's Android injector is set first and the theme second. Each call asks each
    // provider once.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectThemeColors(ThemeableDatePickerDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
