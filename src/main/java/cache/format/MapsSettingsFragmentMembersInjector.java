package cache.format;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.indoorMap.presentation.settings.MapsSettingsFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Static helpers that each assign one injected field on the fragment. The fields are written
 * directly, so they must stay non-private and keep these names.
 */
public final class MapsSettingsFragmentMembersInjector implements MembersInjector<MapsSettingsFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> itemLiveDataProvider;
  private final javax.inject.Provider<Provider<ThemeColors>> itemHolderProviderProvider;
  private final javax.inject.Provider<LiveData<Boolean>> flagProvider;

  public MapsSettingsFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> itemLiveDataProvider, javax.inject.Provider<Provider<ThemeColors>> itemHolderProviderProvider, javax.inject.Provider<LiveData<Boolean>> flagProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.itemLiveDataProvider = itemLiveDataProvider;
    this.itemHolderProviderProvider = itemHolderProviderProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public void injectMembers(MapsSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectItemLiveData(instance, itemLiveDataProvider.get());
    injectItemHolderProvider(instance, itemHolderProviderProvider.get());
    injectFlag(instance, flagProvider.get());
  }

  public static void injectViewModelFactory(MapsSettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectItemLiveData(MapsSettingsFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectItemHolderProvider(MapsSettingsFragment instance, Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectFlag(MapsSettingsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }
}
