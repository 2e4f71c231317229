package app.di.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.autocomplete.AutoCompleteAdapter;
import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment;

import talronor.PerformanceTraceReporter;

import dagger.MembersInjector;

import app.model.ThemeColors;

/**
 * Sets each injected field of the search fragment; every method writes exactly one field.
 */
public final class GlobalSearchAutoCompleteFragment_MembersInjector implements MembersInjector<GlobalSearchAutoCompleteFragment> {
  public static void injectAutoCompleteAdapter(
      GlobalSearchAutoCompleteFragment instance, AutoCompleteAdapter autoCompleteAdapter) {
    instance.globalSearchAutoCompleteAdapter = autoCompleteAdapter;
  }

  public static void injectNavigator(GlobalSearchAutoCompleteFragment instance,
      PerformanceTraceReporter performanceTraceReporter) {
    // Despite the method name, this stores the trace reporter in injectedDependency.
    instance.injectedDependency = performanceTraceReporter;
  }

  public static void injectLiveData(GlobalSearchAutoCompleteFragment instance,
      LiveData<ThemeColors> liveData) {
    // The theme colors are observed through LiveData.
    instance.themeColorsLiveData = liveData;
  }

  public static void injectViewModelFactory(GlobalSearchAutoCompleteFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The fragment later builds its view models from this factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
