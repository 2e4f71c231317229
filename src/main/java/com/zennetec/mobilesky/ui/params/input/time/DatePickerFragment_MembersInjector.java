package com.zennetec.mobilesky.ui.params.input.time;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.parameter2.DatePickerBinder;

/**
 * Field setters for DatePickerFragment (its fields are package-private), called from the app
 * component's injector of the form screens.
 */
public final class DatePickerFragment_MembersInjector {
  private DatePickerFragment_MembersInjector() {}

  public static void injectTheme(DatePickerFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectIsDarkMode(DatePickerFragment instance, LiveData<Boolean> isDarkMode) {
    instance.isDarkMode = isDarkMode;
  }

  public static void injectHelper(DatePickerFragment instance, DatePickerBinder helper) {
    instance.helper = helper;
  }
}
