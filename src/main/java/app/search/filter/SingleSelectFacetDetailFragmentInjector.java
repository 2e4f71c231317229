package app.search.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.filter.SingleSelectFacetDetailFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class SingleSelectFacetDetailFragmentInjector implements MembersInjector<SingleSelectFacetDetailFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> resultsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> resultsProvider2;

  public SingleSelectFacetDetailFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> resultsProvider, javax.inject.Provider<LiveData<ThemeColors>> resultsProvider2) {
    this.resultsProvider = resultsProvider;
    this.resultsProvider2 = resultsProvider2;
  }

  @Override
  public void injectMembers(SingleSelectFacetDetailFragment instance) {
    injectResults(instance, resultsProvider.get());
    injectResults(instance, resultsProvider2.get());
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
