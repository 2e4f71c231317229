package app.scanner;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.permissions.PermissionDelegate;

import com.zennetec.barcode.BarcodeActivity;

import dagger.MembersInjector;

/**
 * Writes straight into the activity's fields, so those fields cannot be private. Nothing is
 * checked for null.
 */
public final class BarcodeActivityMembersInjector implements MembersInjector<BarcodeActivity> {
  public static void injectScanner(BarcodeActivity instance, PermissionDelegate scanner) {
    instance.permissionDelegate = scanner;
  }

  public static void injectViewModel(BarcodeActivity instance, LiveData<ThemeColors> viewModel) {
    instance.themeColorsLiveData = viewModel;
  }
}
