/*
 * Fills eight dependency fields of a ParameterBarcodeMultiScanModalFragment. The constructor
 * stores one javax.inject.Provider per field. injectMembers resolves each provider once and hands
 * the value to a matching static inject method, which writes it straight into the fragment's
 * field. Each static method can also be called on its own to set one field without touching the
 * others.
 */
package app.reports.parameters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ParameterBarcodeMultiScanModalFragment;
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder;

import app.input.DialogFactory;
import app.permissions.PermissionFacade;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class ParameterBarcodeMultiScanModalFragmentInjector implements MembersInjector<ParameterBarcodeMultiScanModalFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<MultiScanScanAdapter> scanAdapterProvider;
  private final javax.inject.Provider<MultiScanReviewAdapter> reviewAdapterProvider;
  private final javax.inject.Provider<PermissionFacade> permissionFacadeProvider;
  private final javax.inject.Provider<DialogFactory> parameterDialogHelperProvider;
  private final javax.inject.Provider<ScanScreenBinder> barcodeMultiScanHelperProvider;
  private final javax.inject.Provider<MultiScanBottomSheet> barcodeBottomSheetManagerProvider;

  /**
   * All eight providers have distinct types, so passing them in the wrong order fails to compile
   * rather than crossing fields.
   */
  public ParameterBarcodeMultiScanModalFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<MultiScanScanAdapter> scanAdapterProvider, javax.inject.Provider<MultiScanReviewAdapter> reviewAdapterProvider, javax.inject.Provider<PermissionFacade> permissionFacadeProvider, javax.inject.Provider<DialogFactory> parameterDialogHelperProvider, javax.inject.Provider<ScanScreenBinder> barcodeMultiScanHelperProvider, javax.inject.Provider<MultiScanBottomSheet> barcodeBottomSheetManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.scanAdapterProvider = scanAdapterProvider;
    this.reviewAdapterProvider = reviewAdapterProvider;
    this.permissionFacadeProvider = permissionFacadeProvider;
    this.parameterDialogHelperProvider = parameterDialogHelperProvider;
    this.barcodeMultiScanHelperProvider = barcodeMultiScanHelperProvider;
    this.barcodeBottomSheetManagerProvider = barcodeBottomSheetManagerProvider;
  }

  @Override
  public void injectMembers(ParameterBarcodeMultiScanModalFragment instance) {
    // Fields are set in declaration order, and every provider is resolved on each call. If a
    // provider throws, the fields before it are already set and the ones after it are not.
    // Injecting the same fragment twice overwrites all eight fields with newly resolved values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The LiveData object itself is stored, not its current value, so the fragment can observe
    // later color changes through it.
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectScanAdapter(instance, scanAdapterProvider.get());
    injectReviewAdapter(instance, reviewAdapterProvider.get());
    injectPermissionFacade(instance, permissionFacadeProvider.get());
    injectParameterDialogHelper(instance, parameterDialogHelperProvider.get());
    injectBarcodeMultiScanHelper(instance, barcodeMultiScanHelperProvider.get());
    injectBarcodeBottomSheetManager(instance, barcodeBottomSheetManagerProvider.get());
  }

  public static void injectViewModelFactory(ParameterBarcodeMultiScanModalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly from another package, so the fragment's field must stay
    // public. The same holds for every inject method below. None of them checks for null; a null
    // value is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColorsLiveData(ParameterBarcodeMultiScanModalFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectScanAdapter(ParameterBarcodeMultiScanModalFragment instance,
      MultiScanScanAdapter scanAdapter) {
    instance.scanAdapter = scanAdapter;
  }

  public static void injectReviewAdapter(ParameterBarcodeMultiScanModalFragment instance,
      MultiScanReviewAdapter reviewAdapter) {
    instance.reviewAdapter = reviewAdapter;
  }

  public static void injectPermissionFacade(ParameterBarcodeMultiScanModalFragment instance,
      PermissionFacade permissionFacade) {
    instance.permissionFacade = permissionFacade;
  }

  public static void injectParameterDialogHelper(ParameterBarcodeMultiScanModalFragment instance,
      DialogFactory parameterDialogHelper) {
    instance.parameterDialogHelper = parameterDialogHelper;
  }

  public static void injectBarcodeMultiScanHelper(ParameterBarcodeMultiScanModalFragment instance,
      ScanScreenBinder barcodeMultiScanHelper) {
    // The ScanScreenBinder lands in the field named barcodeMultiScanHelper, and below the
    // MultiScanBottomSheet lands in barcodeBottomSheetManager. Trace their use by these field
    // names, not by the type names.
    instance.barcodeMultiScanHelper = barcodeMultiScanHelper;
  }

  public static void injectBarcodeBottomSheetManager(ParameterBarcodeMultiScanModalFragment instance,
      MultiScanBottomSheet barcodeBottomSheetManager) {
    instance.barcodeBottomSheetManager = barcodeBottomSheetManager;
  }
}
