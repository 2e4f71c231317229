/*
 * Dagger members injector that fills four fields of a GlobalSearchAutoCompleteFragment: its
 * AutoCompleteAdapter, a PerformanceTraceReporter, a LiveData of ThemeColors and a
 * ViewModelProvider.Factory. The constructor only stores providers. injectMembers resolves each
 * provider once per call and hands the value to a matching static setter, which writes straight to
 * the fragment's field. Because the setters are static and separate, one field can be set without
 * resolving the other providers.
 */
package app.di.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.autocomplete.AutoCompleteAdapter;
import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment;

import talronor.PerformanceTraceReporter;

import dagger.MembersInjector;

import app.model.ThemeColors;

public final class GlobalSearchAutoCompleteFragment_MembersInjector implements MembersInjector<GlobalSearchAutoCompleteFragment> {
  private final javax.inject.Provider<AutoCompleteAdapter> autoCompleteAdapterProvider;
  private final javax.inject.Provider<PerformanceTraceReporter> performanceTraceReporterProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GlobalSearchAutoCompleteFragment_MembersInjector(javax.inject.Provider<AutoCompleteAdapter> autoCompleteAdapterProvider, javax.inject.Provider<PerformanceTraceReporter> performanceTraceReporterProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.autoCompleteAdapterProvider = autoCompleteAdapterProvider;
    this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GlobalSearchAutoCompleteFragment instance) {
    // Fields are set in a fixed order: adapter, trace reporter, theme colors, then view model
    // factory. A provider that throws stops injection before the later fields are set.
    injectAutoCompleteAdapter(instance, autoCompleteAdapterProvider.get());
    injectPerformanceTraceReporter(instance, performanceTraceReporterProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAutoCompleteAdapter(
      GlobalSearchAutoCompleteFragment instance, AutoCompleteAdapter autoCompleteAdapter) {
    // This writes the field directly across packages, so globalSearchAutoCompleteAdapter has to be
    // public on the fragment.
    instance.globalSearchAutoCompleteAdapter = autoCompleteAdapter;
  }

  public static void injectPerformanceTraceReporter(GlobalSearchAutoCompleteFragment instance,
      PerformanceTraceReporter performanceTraceReporter) {
    // The trace reporter goes into the field named injectedDependency, not into a field named
    // after its type.
    instance.injectedDependency = performanceTraceReporter;
  }

  public static void injectThemeColorsLiveData(GlobalSearchAutoCompleteFragment instance,
      LiveData<ThemeColors> liveData) {
    instance.themeColorsLiveData = liveData;
  }

  public static void injectViewModelFactory(GlobalSearchAutoCompleteFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
