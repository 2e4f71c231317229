/*
 * Dagger members injector that fills the permissionDelegate and themeColorsLiveData fields of
 * BarcodeActivity. injectMembers resolves each provider once per call and writes the value through
 * the matching static injector, permission delegate first. The activity is in another package, so
 * both fields must be public for these assignments to compile.
 */
package app.scanner;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.permissions.PermissionDelegate;

import com.zennetec.barcode.BarcodeActivity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BarcodeActivityMembersInjector implements MembersInjector<BarcodeActivity> {
  private final Provider<PermissionDelegate> permissionDelegateProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public BarcodeActivityMembersInjector(Provider<PermissionDelegate> permissionDelegateProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.permissionDelegateProvider = permissionDelegateProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  public static MembersInjector<BarcodeActivity> create(Provider<PermissionDelegate> permissionDelegateProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    return new BarcodeActivityMembersInjector(permissionDelegateProvider, themeColorsLiveDataProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    // The providers are queried at injection time. Whether the activity gets a shared instance or
    // a new one depends on the binding behind each provider.
    injectPermissionDelegate(instance, permissionDelegateProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
  }

  public static void injectPermissionDelegate(BarcodeActivity instance, PermissionDelegate permissionDelegate) {
    instance.permissionDelegate = permissionDelegate;
  }

  public static void injectThemeColorsLiveData(BarcodeActivity instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
