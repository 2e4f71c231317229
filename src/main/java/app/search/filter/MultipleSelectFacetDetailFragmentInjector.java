package app.search.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.filter.MultipleSelectFacetDetailFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class MultipleSelectFacetDetailFragmentInjector implements MembersInjector<MultipleSelectFacetDetailFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> resultsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> resultsProvider2;

  public MultipleSelectFacetDetailFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> resultsProvider, javax.inject.Provider<LiveData<ThemeColors>> resultsProvider2) {
    this.resultsProvider = resultsProvider;
    this.resultsProvider2 = resultsProvider2;
  }

  @Override
  public void injectMembers(MultipleSelectFacetDetailFragment instance) {
    injectResults(instance, resultsProvider.get());
    injectResults(instance, resultsProvider2.get());
  }

  /**
   * Overloads differ only by argument type, so passing a bare null needs a cast to compile.
   */
  public static void injectResults(MultipleSelectFacetDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResults(MultipleSelectFacetDetailFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
