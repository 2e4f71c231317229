package app.scanner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.permissions.PermissionDelegate;

import com.zennetec.barcode.BarcodeDetector;
import com.zennetec.barcode.QrScannerFragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Each method assigns one fragment field directly, so those fields must not be private. The calls
 * do not depend on each other, and none of them checks for null.
 */
public final class QrScannerFragmentMembersInjector implements MembersInjector<QrScannerFragment> {
  private final Provider<BarcodeDetector> controllerProvider;

  private final Provider<PermissionDelegate> navigatorProvider;

  private final Provider<LiveData<ThemeColors>> stateProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public QrScannerFragmentMembersInjector(Provider<BarcodeDetector> controllerProvider,
      Provider<PermissionDelegate> navigatorProvider, Provider<LiveData<ThemeColors>> stateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.stateProvider = stateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QrScannerFragment> create(Provider<BarcodeDetector> controllerProvider,
      Provider<PermissionDelegate> navigatorProvider, Provider<LiveData<ThemeColors>> stateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QrScannerFragmentMembersInjector(controllerProvider, navigatorProvider, stateProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QrScannerFragment instance) {
    injectController(instance, controllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectState(instance, stateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectController(QrScannerFragment instance, BarcodeDetector controller) {
    instance.barcodeDetector = controller;
  }

  public static void injectNavigator(QrScannerFragment instance, PermissionDelegate navigator) {
    instance.permissionHelper = navigator;
  }

  public static void injectState(QrScannerFragment instance, LiveData<ThemeColors> state) {
    instance.themeColorsLiveData = state;
  }

  public static void injectViewModelFactory(QrScannerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
