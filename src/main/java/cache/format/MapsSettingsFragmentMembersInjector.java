/*
 * Sets four dependency fields on an existing MapsSettingsFragment as Dagger member injection.
 * injectMembers resolves each provider once, in the order view model factory, ThemeColors
 * LiveData, ThemeColors provider and Boolean LiveData, and writes each value through its static
 * inject method. The ThemeColors entry is itself a provider, so the fragment holds a way to read
 * ThemeColors later rather than a fixed value.
 */
package cache.format;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.indoorMap.presentation.settings.MapsSettingsFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class MapsSettingsFragmentMembersInjector implements MembersInjector<MapsSettingsFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  /**
   * The outer provider yields a Provider<ThemeColors>, and injectThemeColors stores that inner
   * provider in the fragment.
   */
  private final javax.inject.Provider<Provider<ThemeColors>> themeColorsProviderProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;

  public MapsSettingsFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<Provider<ThemeColors>> themeColorsProviderProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themeColorsProviderProvider = themeColorsProviderProvider;
    this.isDarkProvider = isDarkProvider;
  }

  /**
   * Fields are assigned one at a time, so if a provider throws, the fields set before it keep
   * their new values and the later ones stay unassigned.
   */
  @Override
  public void injectMembers(MapsSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectThemeColors(instance, themeColorsProviderProvider.get());
    injectIsDark(instance, isDarkProvider.get());
  }

  /**
   * The fragment is in another package, so these direct writes require its four target fields to
   * be public.
   */
  public static void injectViewModelFactory(MapsSettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColorsLiveData(MapsSettingsFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectThemeColors(MapsSettingsFragment instance, Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectIsDark(MapsSettingsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }
}
