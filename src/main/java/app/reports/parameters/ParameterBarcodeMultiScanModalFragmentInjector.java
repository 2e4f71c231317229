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
    instance.dialogFactory = dialogFactory;
  }

  /**
   * Despite the method name, this sets the screen binder.
   */
  public static void injectTracker(ParameterBarcodeMultiScanModalFragment instance,
      ScanScreenBinder binder) {
    instance.binder = binder;
  }

  public static void injectScanner(ParameterBarcodeMultiScanModalFragment instance,
      MultiScanBottomSheet scanner) {
    instance.scanner = scanner;
  }
}
