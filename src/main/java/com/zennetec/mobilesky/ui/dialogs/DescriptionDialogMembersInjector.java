package com.zennetec.mobilesky.ui.dialogs;

import injectors.InstanceInjector;

import app.model.ThemeColors;

/**
  This injector defines field injection for [DescriptionDialog].
 */
public final class DescriptionDialogMembersInjector implements InstanceInjector<DescriptionDialog> {


  /**
   * Assigns the package-private viewModel field directly.
   */
  public static void injectViewModel(
    DescriptionDialog instance,
    ThemeColors viewModel
  ) { instance.viewModel = viewModel;
  }
}
