package app.scanner;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.permissions.PermissionDelegate;

import com.zennetec.barcode.BarcodeActivity;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes straight into the activity's fields, so those fields cannot be private. Nothing is
 * checked for null.
 */
public final class BarcodeActivityMembersInjector implements MembersInjector<BarcodeActivity> {
  private final Provider<PermissionDelegate> scannerProvider;

  private final Provider<LiveData<ThemeColors>> viewModelProvider;

  public BarcodeActivityMembersInjector(Provider<PermissionDelegate> scannerProvider,
      Provider<LiveData<ThemeColors>> viewModelProvider) {
    this.scannerProvider = scannerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BarcodeActivity> create(Provider<PermissionDelegate> scannerProvider,
      Provider<LiveData<ThemeColors>> viewModelProvider) {
    return new BarcodeActivityMembersInjector(scannerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    injectScanner(instance, scannerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectScanner(BarcodeActivity instance, PermissionDelegate scanner) {
    instance.permissionDelegate = scanner;
  }

  public static void injectViewModel(BarcodeActivity instance, LiveData<ThemeColors> viewModel) {
    instance.themeColorsLiveData = viewModel;
  }
}
