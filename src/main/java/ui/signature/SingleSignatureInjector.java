/*
 * Injects five fields of a SingleSignatureBottomSheetFragment. injectMembers resolves each
 * provider once and passes the result to a static setter. The setters store AlertBodyFormatter in
 * alertTextProvider, SnackbarAlertGrouper in messageManager and FileStore in fileVault. The theme
 * colors arrive as a Provider of ThemeColors, so the fragment can fetch colors itself later
 * instead of holding one fixed value.
 */
package ui.signature;

import androidx.lifecycle.ViewModelProvider;

import app.alerts.AlertBodyFormatter;
import com.zennetec.mobilesky.parameter.input.signature.SingleSignatureBottomSheetFragment;
import com.zennetec.storage.FileStore;
import dagger.MembersInjector;
import javax.inject.Provider;
import app.snackbar.SnackbarAlertGrouper;
import app.model.ThemeColors;

public final class SingleSignatureInjector implements MembersInjector<SingleSignatureBottomSheetFragment> {
  private final javax.inject.Provider<AlertBodyFormatter> alertBodyFormatterProvider;
  private final javax.inject.Provider<FileStore> storageProvider;
  private final javax.inject.Provider<SnackbarAlertGrouper> snackbarAlertGrouperProvider;
  /**
   * The outer provider yields an inner Provider<ThemeColors>. Only the outer get runs during
   * injection, and the inner one is left for the fragment to call.
   */
  private final javax.inject.Provider<Provider<ThemeColors>> themeColorsProviderProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SingleSignatureInjector(javax.inject.Provider<AlertBodyFormatter> alertBodyFormatterProvider, javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<SnackbarAlertGrouper> snackbarAlertGrouperProvider, javax.inject.Provider<Provider<ThemeColors>> themeColorsProviderProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.alertBodyFormatterProvider = alertBodyFormatterProvider;
    this.storageProvider = storageProvider;
    this.snackbarAlertGrouperProvider = snackbarAlertGrouperProvider;
    this.themeColorsProviderProvider = themeColorsProviderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SingleSignatureBottomSheetFragment instance) {
    // Values are resolved in the order of these calls, and a provider that throws leaves the later
    // fields unset.
    injectAlertTextProvider(instance, alertBodyFormatterProvider.get());
    injectStorage(instance, storageProvider.get());
    injectMessageManager(instance, snackbarAlertGrouperProvider.get());
    // The inner provider is handed over unresolved, so no ThemeColors is created during injection.
    injectThemeColorsProvider(instance, themeColorsProviderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  /**
   * The AlertBodyFormatter is stored under the field name alertTextProvider.
   */
  public static void injectAlertTextProvider(SingleSignatureBottomSheetFragment instance, AlertBodyFormatter alertTextProvider) {
    instance.alertTextProvider = alertTextProvider;
  }

  public static void injectStorage(SingleSignatureBottomSheetFragment instance, FileStore storage) {
    // The FileStore is stored in fileVault.
    instance.fileVault = storage;
  }

  /**
   * The SnackbarAlertGrouper is stored under the field name messageManager.
   */
  public static void injectMessageManager(SingleSignatureBottomSheetFragment instance, SnackbarAlertGrouper messageManager) {
    instance.messageManager = messageManager;
  }

  /**
   * Whether each later get on this provider returns a new or the same ThemeColors depends on how
   * it was built.
   */
  public static void injectThemeColorsProvider(SingleSignatureBottomSheetFragment instance, Provider<ThemeColors> themeColorsProvider) {
    instance.themeColorsProvider = themeColorsProvider;
  }

  public static void injectViewModelFactory(SingleSignatureBottomSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
