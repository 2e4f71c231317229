/*
 * Sets the injected theme-colors provider on an acknowledgement sheet, as a Dagger members
 * injector.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import app.model.ThemeColors;

import javax.inject.Provider;

public final class AcknowledgementBottomSheetDialogFragmentInjector implements dagger.MembersInjector<AcknowledgementBottomSheetDialogFragment> {
  private final javax.inject.Provider<Provider<ThemeColors>> sessionProviderProvider;

  public AcknowledgementBottomSheetDialogFragmentInjector(javax.inject.Provider<Provider<ThemeColors>> sessionProviderProvider) {
    this.sessionProviderProvider = sessionProviderProvider;
  }

  @Override
  public void injectMembers(AcknowledgementBottomSheetDialogFragment instance) {
    // Stores the inner Provider rather than a ThemeColors value, so the fragment resolves the
    // colors itself each time it calls get.
    injectSessionProvider(instance, sessionProviderProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must share the fragment's package.
   */
  public static void injectSessionProvider(
      AcknowledgementBottomSheetDialogFragment instance,
      Provider<ThemeColors> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }
}
