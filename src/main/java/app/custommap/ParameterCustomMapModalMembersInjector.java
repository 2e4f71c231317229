/*
 * Fills two fields of an already created ParameterCustomMapModalFragment: the ThemeColors LiveData
 * and the ViewModelFactory2. injectMembers resolves each provider once per call and writes the
 * value directly, while the static setters let other code write a single field without a provider.
 */
package app.custommap;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragment;

import dagger.MembersInjector;

import app.barcode.di.ViewModelFactory2;

public final class ParameterCustomMapModalMembersInjector implements MembersInjector<ParameterCustomMapModalFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

  public ParameterCustomMapModalMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParameterCustomMapModalFragment instance) {
    // The theme data is written before the view model factory. Both writes are plain assignments,
    // so calling injectMembers a second time replaces both fields with freshly resolved values.
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectThemeColorsLiveData(ParameterCustomMapModalFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(ParameterCustomMapModalFragment instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
