/*
 * Fills a MultipleSelectFacetDetailFragment's viewModelFactory and themeColors fields.
 * injectMembers resolves each provider once per call and passes the value to the static setter for
 * that field. The setters are plain field writes and can be called on their own with values
 * already resolved.
 */
package app.search.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.filter.MultipleSelectFacetDetailFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class MultipleSelectFacetDetailFragmentInjector implements MembersInjector<MultipleSelectFacetDetailFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

  public MultipleSelectFacetDetailFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(MultipleSelectFacetDetailFragment instance) {
    // The two fields are independent, so the order of these calls only decides which provider is
    // asked first; if the first provider throws, themeColors is left unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectViewModelFactory(MultipleSelectFacetDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColors(MultipleSelectFacetDetailFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
