/*
 * Sets the theme-colors provider, the server-properties provider and the FileStore on a signature
 * sheet, as a Dagger members injector.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.storage.FileStore;

import app.model.ThemeColors;

import javax.inject.Provider;

public final class SignatureBottomSheetDialogFragmentInjector implements dagger.MembersInjector<SignatureBottomSheetDialogFragment> {
  /**
   * The first two fields hold providers of Provider, so the fragment receives a Provider it can
   * query itself on each use.
   */
  private final javax.inject.Provider<Provider<ThemeColors>> sessionProviderProvider;
  private final javax.inject.Provider<Provider<ServerPropertiesPreferences>> propertiesProviderProvider;
  private final javax.inject.Provider<FileStore> fileVaultProvider;

  public SignatureBottomSheetDialogFragmentInjector(javax.inject.Provider<Provider<ThemeColors>> sessionProviderProvider, javax.inject.Provider<Provider<ServerPropertiesPreferences>> propertiesProviderProvider, javax.inject.Provider<FileStore> fileVaultProvider) {
    this.sessionProviderProvider = sessionProviderProvider;
    this.propertiesProviderProvider = propertiesProviderProvider;
    this.fileVaultProvider = fileVaultProvider;
  }

  @Override
  public void injectMembers(SignatureBottomSheetDialogFragment instance) {
    // Each call asks its own provider once and stores the result on the fragment.
    injectSessionProvider(instance, sessionProviderProvider.get());
    injectPropertiesProvider(instance, propertiesProviderProvider.get());
    injectFileVault(instance, fileVaultProvider.get());
  }

  /**
   * These static setters write package-visible fields directly, so this class must share the
   * fragment's package.
   */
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

  /**
   * FileStore is injected as an instance, not a Provider, so the fragment keeps the one obtained
   * here.
   */
  public static void injectFileVault(SignatureBottomSheetDialogFragment instance, FileStore fileVault) {
    instance.fileVault = fileVault;
  }
}
