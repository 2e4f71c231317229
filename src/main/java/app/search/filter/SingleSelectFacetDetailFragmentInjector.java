/*
 * Wires a SingleSelectFacetDetailFragment the same way as the filter list fragment. A
 * ViewModelProvider.Factory and a theme colors LiveData are taken from the two providers given to
 * the constructor. Static setters then store them straight into the fragment's fields, and those
 * setters can be used without an injector instance.
 */
package app.search.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.filter.SingleSelectFacetDetailFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class SingleSelectFacetDetailFragmentInjector implements MembersInjector<SingleSelectFacetDetailFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

  public SingleSelectFacetDetailFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(SingleSelectFacetDetailFragment instance) {
    // The providers are consulted on every injectMembers call rather than reusing values kept
    // here, because this class caches nothing.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectViewModelFactory(SingleSelectFacetDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColors(SingleSelectFacetDetailFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
