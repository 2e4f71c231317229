package ui.signature;

import com.zennetec.mobilesky.parameter.input.signature.ParameterNameSignatureBottomSheetFragment;
import com.zennetec.storage.FileStore;
import dagger.MembersInjector;
import app.model.ThemeColors;
import app.barcode.di.ViewModelFactory2;

/**
 * Assigns injected values to the fragment's fields as given. Null is stored unchanged.
 */
public final class ParameterNameSignatureInjector implements MembersInjector<ParameterNameSignatureBottomSheetFragment> {
  private final javax.inject.Provider<FileStore> storageProvider;
  private final javax.inject.Provider<ThemeColors> viewModelProvider;
  private final javax.inject.Provider<ViewModelFactory2> eventHandlerProvider;

  public ParameterNameSignatureInjector(javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<ThemeColors> viewModelProvider, javax.inject.Provider<ViewModelFactory2> eventHandlerProvider) {
    this.storageProvider = storageProvider;
    this.viewModelProvider = viewModelProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  @Override
  public void injectMembers(ParameterNameSignatureBottomSheetFragment instance) {
    injectStorage(instance, storageProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
  }


  public static void injectStorage(ParameterNameSignatureBottomSheetFragment instance, FileStore storage) {
    instance.storage = storage;
  }

  public static void injectViewModel(ParameterNameSignatureBottomSheetFragment instance, ThemeColors viewModel) {
    // The ThemeColors value goes into themeColors.
    instance.themeColors = viewModel;
  }

  public static void injectEventHandler(ParameterNameSignatureBottomSheetFragment instance, ViewModelFactory2 eventHandler) {
    // The ViewModelFactory2 goes into viewModelFactory.
    instance.viewModelFactory = eventHandler;
  }
}
