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
    injectResults(instance, viewModelFactoryProvider.get());
    injectResults(instance, themeColorsProvider.get());
  }

  /**
   * Overloads differ only by argument type, so passing a bare null needs a cast to compile.
   */
  public static void injectResults(SingleSelectFacetDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResults(SingleSelectFacetDetailFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
