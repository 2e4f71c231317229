/*
 * Sets the fragment's sessionProvider field to the ThemeColors provider this injector was built
 * with. The provider itself is handed over, not a value taken from it, so the fragment gets colors
 * only when it calls get.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import app.model.ThemeColors;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Members injector for AcknowledgementBottomSheetDialogFragment: sets its theme colors provider.
 */
public final class AcknowledgementBottomSheetDialogFragment_MembersInjector implements MembersInjector<AcknowledgementBottomSheetDialogFragment> {
  private final Provider<ThemeColors> sessionProviderProvider;

  public AcknowledgementBottomSheetDialogFragment_MembersInjector(
      Provider<ThemeColors> sessionProviderProvider) {
    this.sessionProviderProvider = sessionProviderProvider;
  }

  public static MembersInjector<AcknowledgementBottomSheetDialogFragment> create(
      Provider<ThemeColors> sessionProviderProvider) {
    return new AcknowledgementBottomSheetDialogFragment_MembersInjector(sessionProviderProvider);
  }

  @Override
  public void injectMembers(AcknowledgementBottomSheetDialogFragment instance) {
    // Unlike UrlTemplateFragment's injector, no get call happens here.
    injectSessionProvider(instance, sessionProviderProvider);
  }

  /**
   * Static so a caller can set the field on an instance without building an injector.
   */
  public static void injectSessionProvider(AcknowledgementBottomSheetDialogFragment instance,
      Provider<ThemeColors> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }
}
