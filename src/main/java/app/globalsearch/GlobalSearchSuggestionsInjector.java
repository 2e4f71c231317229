/*
 * Members injector for GlobalSearchSuggestionsFragment. It keeps four providers. On each
 * injectMembers call it reads each one once, in a fixed order, and assigns the results to four
 * public fields through static setters. The adapter, the trace reporter, an observable LiveData of
 * theme colors and an androidx view-model factory are all handed over as ready objects, and none
 * as a nested provider.
 */
package app.globalsearch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment;

import app.model.ThemeColors;

import talronor.PerformanceTraceReporter;

import dagger.MembersInjector;

/**
 * Field setters for GlobalSearchSuggestionsFragment.
 */
public final class GlobalSearchSuggestionsInjector implements MembersInjector<GlobalSearchSuggestionsFragment> {
  /**
   * Supplies the GlobalSearchSuggestionAdapter from this package. Whether each injection gets a
   * new adapter depends on how this provider is bound.
   */
  private final javax.inject.Provider<GlobalSearchSuggestionAdapter> adapterProvider;
  private final javax.inject.Provider<PerformanceTraceReporter> performanceTraceReporterProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the four providers as given, and nothing is resolved until injectMembers.
   */
  public GlobalSearchSuggestionsInjector(javax.inject.Provider<GlobalSearchSuggestionAdapter> adapterProvider, javax.inject.Provider<PerformanceTraceReporter> performanceTraceReporterProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GlobalSearchSuggestionsFragment instance) {
    // The adapter is resolved first, so a failure here leaves all four fields unset.
    injectAdapter(instance, adapterProvider.get());
    injectPerformanceTraceReporter(instance, performanceTraceReporterProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain assignment, so a second call replaces the adapter reference without touching the old
   * adapter.
   */
  public static void injectAdapter(GlobalSearchSuggestionsFragment instance,
      GlobalSearchSuggestionAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Sets the PerformanceTraceReporter.
   */
  public static void injectPerformanceTraceReporter(GlobalSearchSuggestionsFragment instance,
      PerformanceTraceReporter performanceTraceReporter) {
    instance.performanceTraceReporter = performanceTraceReporter;
  }

  public static void injectThemeColorsLiveData(GlobalSearchSuggestionsFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    // Keeps the LiveData itself, so later color changes can be observed rather than read once.
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(GlobalSearchSuggestionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // There is no null check here or in the other setters.
    instance.viewModelFactory = viewModelFactory;
  }
}
