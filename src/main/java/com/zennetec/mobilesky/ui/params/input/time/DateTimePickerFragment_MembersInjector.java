package com.zennetec.mobilesky.ui.params.input.time;

import app.model.ThemeColors;

/**
 * Field setter for DateTimePickerFragment (its field is package-private), called from the app
 * component's injector of the form screens.
 */
public final class DateTimePickerFragment_MembersInjector {
  private DateTimePickerFragment_MembersInjector() {}

  public static void injectTheme(DateTimePickerFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
