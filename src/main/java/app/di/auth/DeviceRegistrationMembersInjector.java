/*
 * Sets the two theme-related fields of a DeviceRegistrationActivity from injected providers.
 * injectMembers asks each provider for a value once per call, colours first and helper second, and
 * writes it straight into the activity's field. The static setters make the same single assignment
 * and can be called on their own to set one field.
 */
package app.di.auth;

import androidx.lifecycle.LiveData;

import com.zennetec.adaptive_auth.ui.DeviceRegistrationActivity;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import dagger.MembersInjector;

public final class DeviceRegistrationMembersInjector
    implements MembersInjector<DeviceRegistrationActivity> {
  /**
   * Supplies the LiveData of ThemeColors that is assigned to the activity's themeColorsLiveData
   * field.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;

  public DeviceRegistrationMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
  }

  @Override
  public void injectMembers(DeviceRegistrationActivity instance) {
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
  }

  public static void injectThemeColorsLiveData(DeviceRegistrationActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectThemedActivityHelper(DeviceRegistrationActivity instance, ThemedActivityHelper themedActivityHelper)
      {
    instance.themedActivityHelper = themedActivityHelper;
  }
}
