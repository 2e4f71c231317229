/*
 * Static setter that assigns the injected ThemeColors to a DescriptionDialog's package-private
 * viewModel field.
 */
package com.zennetec.mobilesky.ui.dialogs;

import app.inject.FieldInjector;

import app.model.ThemeColors;

/**
  This injector defines field injection for [DescriptionDialog].
 */
public final class DescriptionDialogMembersInjector implements FieldInjector<DescriptionDialog> {


  public static void injectViewModel(
    DescriptionDialog instance,
    ThemeColors viewModel
  ) { instance.viewModel = viewModel;
  }
}
