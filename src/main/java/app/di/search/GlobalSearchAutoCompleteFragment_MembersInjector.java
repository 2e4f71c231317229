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
  private final javax.inject.Provider<AutoCompleteAdapter> autoCompleteAdapterProvider;
  private final javax.inject.Provider<PerformanceTraceReporter> navigatorProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GlobalSearchAutoCompleteFragment_MembersInjector(javax.inject.Provider<AutoCompleteAdapter> autoCompleteAdapterProvider, javax.inject.Provider<PerformanceTraceReporter> navigatorProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.autoCompleteAdapterProvider = autoCompleteAdapterProvider;
    this.navigatorProvider = navigatorProvider;
    this.liveDataProvider = liveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GlobalSearchAutoCompleteFragment instance) {
    injectAutoCompleteAdapter(instance, autoCompleteAdapterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLiveData(instance, liveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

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
