/*
 * Fills three fields of a ParameterNameSignatureBottomSheetFragment. injectMembers pulls a
 * FileStore, a ThemeColors and a ViewModelFactory2 from their providers in that order, and each
 * static setter writes one field. Here the view-model factory is the app's ViewModelFactory2 type
 * rather than ViewModelProvider.Factory, and the FileStore goes into a field named storage.
 */
package ui.signature;

import com.zennetec.mobilesky.parameter.input.signature.ParameterNameSignatureBottomSheetFragment;
import com.zennetec.storage.FileStore;
import dagger.MembersInjector;
import app.model.ThemeColors;
import app.barcode.di.ViewModelFactory2;

public final class ParameterNameSignatureInjector implements MembersInjector<ParameterNameSignatureBottomSheetFragment> {
  private final javax.inject.Provider<FileStore> storageProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

  public ParameterNameSignatureInjector(javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.storageProvider = storageProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParameterNameSignatureBottomSheetFragment instance) {
    // Setters run in a fixed order: storage, theme colors, then view-model factory. A provider
    // that throws leaves the later fields unset.
    injectStorage(instance, storageProvider.get());
    // The ThemeColors is resolved once here, and the fragment keeps that object, not the provider.
    injectThemeColors(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  public static void injectStorage(ParameterNameSignatureBottomSheetFragment instance, FileStore storage) {
    instance.storage = storage;
  }

  public static void injectThemeColors(ParameterNameSignatureBottomSheetFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(ParameterNameSignatureBottomSheetFragment instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
