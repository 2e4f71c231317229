/*
 * Fills the two injected fields of a FilterListFragment: the ViewModelProvider.Factory and the
 * LiveData of ThemeColors. injectMembers takes one value from each stored provider and hands it to
 * the matching static setter. Each setter writes the field directly, so the setters also work with
 * values already in hand.
 */
package app.search.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.filter.FilterListFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class FilterListFragmentInjector implements MembersInjector<FilterListFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

  public FilterListFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(FilterListFragment instance) {
    // Each call asks the provider again, so whether fragments share one factory or one theme
    // LiveData depends on how that provider was bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectViewModelFactory(FilterListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColors(FilterListFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
