package ui.signature;

import androidx.lifecycle.ViewModelProvider;

import app.alerts.AlertBodyFormatter;
import com.zennetec.mobilesky.parameter.input.signature.SingleSignatureBottomSheetFragment;
import com.zennetec.storage.FileStore;
import dagger.MembersInjector;
import javax.inject.Provider;
import app.snackbar.SnackbarAlertGrouper;
import app.model.ThemeColors;

/**
 * Assigns injected values to the fragment's fields as given. Each call overwrites the previous
 * value.
 */
public final class SingleSignatureInjector implements MembersInjector<SingleSignatureBottomSheetFragment> {
  private final javax.inject.Provider<AlertBodyFormatter> signatureHelperProvider;
  private final javax.inject.Provider<FileStore> storageProvider;
  private final javax.inject.Provider<SnackbarAlertGrouper> signatureCacheProvider;
  private final javax.inject.Provider<Provider<ThemeColors>> stateProviderProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SingleSignatureInjector(javax.inject.Provider<AlertBodyFormatter> signatureHelperProvider, javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<SnackbarAlertGrouper> signatureCacheProvider, javax.inject.Provider<Provider<ThemeColors>> stateProviderProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.signatureHelperProvider = signatureHelperProvider;
    this.storageProvider = storageProvider;
    this.signatureCacheProvider = signatureCacheProvider;
    this.stateProviderProvider = stateProviderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SingleSignatureBottomSheetFragment instance) {
    injectSignatureHelper(instance, signatureHelperProvider.get());
    injectStorage(instance, storageProvider.get());
    injectSignatureCache(instance, signatureCacheProvider.get());
    injectStateProvider(instance, stateProviderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  public static void injectSignatureHelper(SingleSignatureBottomSheetFragment instance, AlertBodyFormatter signatureHelper) {
    // The AlertBodyFormatter is stored in alertTextProvider.
    instance.alertTextProvider = signatureHelper;
  }

  public static void injectStorage(SingleSignatureBottomSheetFragment instance, FileStore storage) {
    // The FileStore is stored in fileVault.
    instance.fileVault = storage;
  }

  public static void injectSignatureCache(SingleSignatureBottomSheetFragment instance, SnackbarAlertGrouper signatureCache) {
    // The SnackbarAlertGrouper is stored in messageManager.
    instance.messageManager = signatureCache;
  }

  public static void injectStateProvider(SingleSignatureBottomSheetFragment instance, Provider<ThemeColors> stateProvider) {
    // A Provider, not a value, so the fragment can fetch ThemeColors later and more than once.
    instance.themeColorsProvider = stateProvider;
  }

  public static void injectViewModelFactory(SingleSignatureBottomSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
