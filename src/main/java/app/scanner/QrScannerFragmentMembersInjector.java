package app.scanner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.permissions.PermissionDelegate;

import com.zennetec.barcode.BarcodeDetector;
import com.zennetec.barcode.QrScannerFragment;

import dagger.MembersInjector;

/**
 * Each method assigns one fragment field directly, so those fields must not be private. The calls
 * do not depend on each other, and none of them checks for null.
 */
public final class QrScannerFragmentMembersInjector implements MembersInjector<QrScannerFragment> {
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
