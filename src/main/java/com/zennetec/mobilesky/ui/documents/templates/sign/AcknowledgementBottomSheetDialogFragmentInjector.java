package com.zennetec.mobilesky.ui.documents.templates.sign;

import model.ThemeColors;

import javax.inject.Provider;

/**
 * Sets the injected ThemeColors provider directly on the fragment's package-private field.
 */
public final class AcknowledgementBottomSheetDialogFragmentInjector implements jw.b<AcknowledgementBottomSheetDialogFragment> {
  public static void injectSessionProvider(
      AcknowledgementBottomSheetDialogFragment instance,
      Provider<ThemeColors> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }
}
