/*
 * Fills six fields of a LockScreenActivity from injected providers. The constructor stores one
 * javax.inject Provider per dependency. Each call to injectMembers pulls a fresh value from every
 * provider and passes it to the matching public static setter, which writes the activity field
 * directly. The setters can also be called on their own to set one field without touching the
 * others.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

public final class LockScreenActivityMembersInjector implements MembersInjector<LockScreenActivity> {
  private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<PinLockManager> pinStoreProvider;
  private final javax.inject.Provider<AppPreferences> appPreferencesProvider;
  private final javax.inject.Provider<com.zennetec.mobilesky.repository.EnvironmentRepository> environmentRepositoryProvider;

  /**
   * Takes the providers in the same order injectMembers later reads them; nothing is requested
   * from them yet.
   */
  public LockScreenActivityMembersInjector(javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<PinLockManager> pinStoreProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<com.zennetec.mobilesky.repository.EnvironmentRepository> environmentRepositoryProvider) {
    this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.pinStoreProvider = pinStoreProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  /**
   * Runs the six setters in a fixed order with a value from each provider; if one get() throws,
   * the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(LockScreenActivity instance) {
    injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    // The PinLockManager from pinStoreProvider goes into the field named pinStore; the setter and
    // field names follow that name rather than the type.
    injectPinStore(instance, pinStoreProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
  }


  /**
   * Direct assignment with no null check; the activity field must be reachable from this package.
   */
  public static void injectDeviceCapabilities(LockScreenActivity instance, DeviceCapabilities deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  public static void injectThemedActivityHelper(LockScreenActivity instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  public static void injectThemeColorsLiveData(LockScreenActivity instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectPinStore(LockScreenActivity instance, PinLockManager pinStore) {
    instance.pinStore = pinStore;
  }

  /**
   * Stores the preferences object as given; no preference is read or written here.
   */
  public static void injectAppPreferences(LockScreenActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

    /**
     * The repository type is written with its full package name because it is not imported in this
     * file.
     */
    public static void injectEnvironmentRepository(LockScreenActivity instance, com.zennetec.mobilesky.repository.EnvironmentRepository environmentRepository) {
        instance.environmentRepository = environmentRepository;
    }
}
