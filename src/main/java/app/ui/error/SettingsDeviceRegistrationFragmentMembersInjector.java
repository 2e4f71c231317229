/*
 * Injects the fragment's themeColors field with a LiveData of ThemeColors taken from its provider
 * each time injectMembers runs.
 */
package app.ui.error;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.dynamic_menu.device_registration.SettingsDeviceRegistrationFragment;

import app.model.ThemeColors;

public final class SettingsDeviceRegistrationFragmentMembersInjector implements dagger.MembersInjector<SettingsDeviceRegistrationFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

  public SettingsDeviceRegistrationFragmentMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(SettingsDeviceRegistrationFragment instance) {
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectThemeColors(SettingsDeviceRegistrationFragment instance,
      LiveData<ThemeColors> themeColors) {
    // The field is assigned directly across packages, so it is public. Two fragments share one
    // LiveData only if the provider returns the same object.
    instance.themeColors = themeColors;
  }
}
