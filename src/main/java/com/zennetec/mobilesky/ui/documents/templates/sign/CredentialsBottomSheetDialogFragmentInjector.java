/*
 * Sets the injected theme LiveData on a credentials sheet, as a Dagger members injector.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public final class CredentialsBottomSheetDialogFragmentInjector implements dagger.MembersInjector<CredentialsBottomSheetDialogFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> sessionLiveDataProvider;

  public CredentialsBottomSheetDialogFragmentInjector(javax.inject.Provider<LiveData<ThemeColors>> sessionLiveDataProvider) {
    this.sessionLiveDataProvider = sessionLiveDataProvider;
  }

  @Override
  public void injectMembers(CredentialsBottomSheetDialogFragment instance) {
    // Asks the provider once on each injection and stores the LiveData it returns.
    injectSessionLiveData(instance, sessionLiveDataProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must share the fragment's package.
   */
  public static void injectSessionLiveData(
      CredentialsBottomSheetDialogFragment instance,
      LiveData<ThemeColors> sessionLiveData) {
    instance.sessionLiveData = sessionLiveData;
  }
}
