/*
 * Members injector for GlobalSearchResultsSeeAllFragment that sets its observable theme colors and
 * its view-model factory, reading each provider once per injectMembers call.
 */
package app.globalsearch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class GlobalSearchResultsSeeAllInjector implements MembersInjector<GlobalSearchResultsSeeAllFragment> {
  /**
   * Yields a LiveData<ThemeColors>, stored as is in the fragment's themeColors field, so the
   * fragment gets an observable source rather than fixed colors.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GlobalSearchResultsSeeAllInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GlobalSearchResultsSeeAllFragment instance) {
    // The theme colors are set before the factory, so a throwing provider here leaves
    // viewModelFactory unset.
    injectThemeColors(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectThemeColors(GlobalSearchResultsSeeAllFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(GlobalSearchResultsSeeAllFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
