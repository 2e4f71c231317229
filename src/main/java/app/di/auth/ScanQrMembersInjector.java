/*
 * Fills four fields of a ScanQrActivity: the permission delegate, the theme colour LiveData, the
 * themed activity helper and the ViewModelProvider.Factory. injectMembers calls get() on each
 * provider once per call, in that order, and hands each value to the matching static setter. Each
 * setter assigns the field directly, with no checks. The static setters can also be used alone to
 * set a single field.
 */
package app.di.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionDelegate;

import com.zennetec.adaptive_auth.ui.ScanQrActivity;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import dagger.MembersInjector;

public final class ScanQrMembersInjector implements MembersInjector<ScanQrActivity> {
  private final javax.inject.Provider<PermissionDelegate> permissionHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;
  /**
   * The factory written here is what the activity holds in viewModelFactory; this injector does
   * not create any view model itself.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ScanQrMembersInjector(javax.inject.Provider<PermissionDelegate> permissionHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The activity's fields hold whatever the providers return; calling this again replaces all four
   * with fresh get() results.
   */
  @Override
  public void injectMembers(ScanQrActivity instance) {
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPermissionHelper(ScanQrActivity instance, PermissionDelegate permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectThemeColors(ScanQrActivity instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemedActivityHelper(ScanQrActivity instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  public static void injectViewModelFactory(ScanQrActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
