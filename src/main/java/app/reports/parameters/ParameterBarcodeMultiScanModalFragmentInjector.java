package app.reports.parameters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ParameterBarcodeMultiScanModalFragment;
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder;

import app.input.DialogFactory;
import app.permissions.PermissionFacade;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Static setters for the multi-scan fragment; each overwrites the field directly.
 */
public final class ParameterBarcodeMultiScanModalFragmentInjector implements MembersInjector<ParameterBarcodeMultiScanModalFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
  private final javax.inject.Provider<MultiScanScanAdapter> settingsProvider;
  private final javax.inject.Provider<MultiScanReviewAdapter> helperProvider;
  private final javax.inject.Provider<PermissionFacade> barcodeSourceProvider;
  private final javax.inject.Provider<DialogFactory> dispatcherProvider;
  private final javax.inject.Provider<ScanScreenBinder> trackerProvider;
  private final javax.inject.Provider<MultiScanBottomSheet> scannerProvider;

  public ParameterBarcodeMultiScanModalFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<MultiScanScanAdapter> settingsProvider, javax.inject.Provider<MultiScanReviewAdapter> helperProvider, javax.inject.Provider<PermissionFacade> barcodeSourceProvider, javax.inject.Provider<DialogFactory> dispatcherProvider, javax.inject.Provider<ScanScreenBinder> trackerProvider, javax.inject.Provider<MultiScanBottomSheet> scannerProvider) {
    this.factoryProvider = factoryProvider;
    this.liveDataProvider = liveDataProvider;
    this.settingsProvider = settingsProvider;
    this.helperProvider = helperProvider;
    this.barcodeSourceProvider = barcodeSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.trackerProvider = trackerProvider;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public void injectMembers(ParameterBarcodeMultiScanModalFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectLiveData(instance, liveDataProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectHelper(instance, helperProvider.get());
    injectBarcodeSource(instance, barcodeSourceProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectScanner(instance, scannerProvider.get());
  }

  public static void injectFactory(ParameterBarcodeMultiScanModalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLiveData(ParameterBarcodeMultiScanModalFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * Despite the method name, this sets the scan adapter.
   */
  public static void injectSettings(ParameterBarcodeMultiScanModalFragment instance,
      MultiScanScanAdapter scanAdapter) {
    instance.scanAdapter = scanAdapter;
  }

  /**
   * Despite the method name, this sets the review adapter.
   */
  public static void injectHelper(ParameterBarcodeMultiScanModalFragment instance,
      MultiScanReviewAdapter reviewAdapter) {
    instance.reviewAdapter = reviewAdapter;
  }

  /**
   * Despite the method name, this sets the permission facade.
   */
  public static void injectBarcodeSource(ParameterBarcodeMultiScanModalFragment instance,
      PermissionFacade permissionFacade) {
    instance.permissionFacade = permissionFacade;
  }

  /**
   * Despite the method name, this sets the dialog factory.
   */
  public static void injectDispatcher(ParameterBarcodeMultiScanModalFragment instance,
      DialogFactory dialogFactory) {
    instance.parameterDialogHelper = dialogFactory;
  }

  /**
   * Despite the method name, this sets the screen binder.
   */
  public static void injectTracker(ParameterBarcodeMultiScanModalFragment instance,
      ScanScreenBinder binder) {
    instance.barcodeMultiScanHelper = binder;
  }

  public static void injectScanner(ParameterBarcodeMultiScanModalFragment instance,
      MultiScanBottomSheet scanner) {
    instance.barcodeBottomSheetManager = scanner;
  }
}
