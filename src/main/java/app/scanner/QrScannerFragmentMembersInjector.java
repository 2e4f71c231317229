/*
 * Dagger members injector that fills four fields of QrScannerFragment: the barcode detector,
 * permission helper, theme colours and view-model factory. injectMembers resolves each provider in
 * turn and passes the value to a matching static injector that assigns the field directly. The
 * fragment lives in another package, so these fields must be public. create() builds the injector
 * from the four providers.
 */
package app.scanner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.permissions.PermissionDelegate;

import com.zennetec.barcode.BarcodeDetector;
import com.zennetec.barcode.QrScannerFragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QrScannerFragmentMembersInjector implements MembersInjector<QrScannerFragment> {
  /**
   * Declared as BarcodeDetector, so the fragment receives whatever instance is bound to that type.
   */
  private final Provider<BarcodeDetector> barcodeDetectorProvider;

  private final Provider<PermissionDelegate> permissionHelperProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public QrScannerFragmentMembersInjector(Provider<BarcodeDetector> barcodeDetectorProvider,
      Provider<PermissionDelegate> permissionHelperProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.barcodeDetectorProvider = barcodeDetectorProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QrScannerFragment> create(Provider<BarcodeDetector> barcodeDetectorProvider,
      Provider<PermissionDelegate> permissionHelperProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QrScannerFragmentMembersInjector(barcodeDetectorProvider, permissionHelperProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QrScannerFragment instance) {
    // The fields are set in declaration order. If a provider throws, the fields after it stay
    // unset.
    injectBarcodeDetector(instance, barcodeDetectorProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectBarcodeDetector(QrScannerFragment instance, BarcodeDetector barcodeDetector) {
    instance.barcodeDetector = barcodeDetector;
  }

  public static void injectPermissionHelper(QrScannerFragment instance, PermissionDelegate permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectThemeColorsLiveData(QrScannerFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(QrScannerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
