package app.custommap;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragment;

import dagger.MembersInjector;

import app.barcode.di.ViewModelFactory2;

/**
 * Assigns fields of the fragment directly, so those fields must stay visible to this package. Each
 * injector writes one field and does no checks.
 */
public final class ParameterCustomMapModalMembersInjector implements MembersInjector<ParameterCustomMapModalFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> dataProvider;
  private final javax.inject.Provider<ViewModelFactory2> presenterProvider;

  public ParameterCustomMapModalMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> dataProvider, javax.inject.Provider<ViewModelFactory2> presenterProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ParameterCustomMapModalFragment instance) {
    injectData(instance, dataProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectData(ParameterCustomMapModalFragment instance,
      LiveData<ThemeColors> data) {
    instance.themeColorsLiveData = data;
  }

  public static void injectPresenter(ParameterCustomMapModalFragment instance,
      ViewModelFactory2 presenter) {
    instance.viewModelFactory = presenter;
  }
}
