/*
 * Injects a ParameterSignatureBottomSheetFragment. injectMembers takes a FileStore, a ThemeColors
 * value and a ViewModelProvider.Factory from the providers held since construction. It writes them
 * through three static setters. The FileStore parameter named storage is written to the field
 * fileVault.
 */
package ui.signature;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureBottomSheetFragment;
import com.zennetec.storage.FileStore;
import dagger.MembersInjector;
import app.model.ThemeColors;

public final class ParameterSignatureInjector implements MembersInjector<ParameterSignatureBottomSheetFragment> {
  private final javax.inject.Provider<FileStore> storageProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParameterSignatureInjector(javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.storageProvider = storageProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParameterSignatureBottomSheetFragment instance) {
    // Values are resolved and written in a fixed order: storage, theme colors, then view-model
    // factory. A provider that throws leaves the later fields unset.
    injectStorage(instance, storageProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  /**
   * The setters write without null checks, so a provider returning null leaves a null field in the
   * fragment.
   */
  public static void injectStorage(ParameterSignatureBottomSheetFragment instance, FileStore storage) {
    instance.fileVault = storage;
  }

  public static void injectThemeColors(ParameterSignatureBottomSheetFragment instance, ThemeColors themeColors) {
    // A single ThemeColors value, not a provider, is stored in themeColors.
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(ParameterSignatureBottomSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
