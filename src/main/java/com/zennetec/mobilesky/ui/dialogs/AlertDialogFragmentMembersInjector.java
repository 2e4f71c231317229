/*
 * Static setters that assign the two injected fields of an AlertDialogFragment directly, relying
 * on those fields being package-private in the same package.
 */
package com.zennetec.mobilesky.ui.dialogs;

import androidx.lifecycle.LiveData;

import app.inject.FieldInjector;

import app.model.ThemeColorsProvider;

/**
  This injector defines field injection for [AlertDialogFragment].
 */
public final class AlertDialogFragmentMembersInjector implements FieldInjector<AlertDialogFragment> {


  public static void injectNightMode(
    AlertDialogFragment instance,
    LiveData<Boolean> nightMode
  ) { instance.nightMode = nightMode;
  }

  public static void injectButtonColorProvider(
    AlertDialogFragment instance,
    ThemeColorsProvider buttonColorProvider
  ) { instance.buttonColorProvider = buttonColorProvider;
  }
}
