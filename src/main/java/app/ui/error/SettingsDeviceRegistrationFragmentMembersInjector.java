package app.ui.error;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.dynamic_menu.device_registration.SettingsDeviceRegistrationFragment;

import app.model.ThemeColors;

/**
 * Field injector that assigns the theme colour LiveData to the fragment.
 */
public final class SettingsDeviceRegistrationFragmentMembersInjector implements dagger.MembersInjector<SettingsDeviceRegistrationFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;

  public SettingsDeviceRegistrationFragmentMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(SettingsDeviceRegistrationFragment instance) {
    injectState(instance, stateProvider.get());
  }

  public static void injectState(SettingsDeviceRegistrationFragment instance,
      LiveData<ThemeColors> state) {
    instance.themeColors = state;
  }
}
