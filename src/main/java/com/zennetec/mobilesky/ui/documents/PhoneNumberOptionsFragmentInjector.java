/*
 * Fills PhoneNumberOptionsFragment's theme and sendSmsEnabled fields from Dagger providers.
 * injectMembers reads each provider once and passes the value to the static setter for that field.
 * The setters can also be called directly, for example to place chosen values into a fragment.
 */
package com.zennetec.mobilesky.ui.documents;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;
import app.model.ThemeColors;

public final class PhoneNumberOptionsFragmentInjector implements MembersInjector<PhoneNumberOptionsFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> sendSmsEnabledProvider;
  private final javax.inject.Provider<ThemeColors> themeProvider;

  public PhoneNumberOptionsFragmentInjector(javax.inject.Provider<LiveData<Boolean>> sendSmsEnabledProvider, javax.inject.Provider<ThemeColors> themeProvider) {
    this.sendSmsEnabledProvider = sendSmsEnabledProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public void injectMembers(PhoneNumberOptionsFragment instance) {
    injectSendSmsEnabled(instance, sendSmsEnabledProvider.get());
    // The order is sendSmsEnabled then theme; neither setter reads the other field, so the order
    // carries no dependency.
    injectTheme(instance, themeProvider.get());
  }

  public static void injectSendSmsEnabled(PhoneNumberOptionsFragment instance,
      LiveData<Boolean> sendSmsEnabled) {
    instance.sendSmsEnabled = sendSmsEnabled;
  }

  public static void injectTheme(PhoneNumberOptionsFragment instance,
      ThemeColors theme) {
    instance.theme = theme;
  }
}
