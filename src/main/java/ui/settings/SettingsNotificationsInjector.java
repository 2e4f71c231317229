/*
 * Members injector for SettingsNotificationsFragment that sets three public fields: an isDark
 * LiveData<Boolean>, a LiveData of ThemeColors and an androidx view-model factory. It reads each
 * provider once per injectMembers call, in that order.
 */
package ui.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class SettingsNotificationsInjector implements MembersInjector<SettingsNotificationsFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  /**
   * Yields a LiveData<ThemeColors>, which injectStateLiveData stores in the fragment field
   * themeColors.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsNotificationsInjector(javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.isDarkProvider = isDarkProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SettingsNotificationsFragment instance) {
    injectIsDark(instance, isDarkProvider.get());
    // Runs after isDark is set, so a failure here leaves the view-model factory unset.
    injectStateLiveData(instance, stateLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectIsDark(SettingsNotificationsFragment instance,
      LiveData<Boolean> isDark) {
    // Stores the LiveData reference itself, so the fragment can observe later value changes.
    instance.isDark = isDark;
  }

  public static void injectStateLiveData(SettingsNotificationsFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(SettingsNotificationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain assignment with no null check, like the other two setters.
    instance.viewModelFactory = viewModelFactory;
  }
}
