package com.zennetec.mobilesky.ui.documents.templates.sign;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.storage.FileStore;

import app.model.ThemeColors;

import javax.inject.Provider;

public final class SignatureBottomSheetDialogFragmentInjector implements dagger.MembersInjector<SignatureBottomSheetDialogFragment> {
  public static void injectSessionProvider(
      SignatureBottomSheetDialogFragment instance,
      Provider<ThemeColors> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }

  public static void injectPropertiesProvider(
      SignatureBottomSheetDialogFragment instance,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    instance.propertiesProvider = propertiesProvider;
  }

  public static void injectFileVault(SignatureBottomSheetDialogFragment instance, FileStore fileVault) {
    instance.fileVault = fileVault;
  }
}
