package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.filters.callbacks.TimeFormatter;
import app.model.ThemeColors;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;

import talronor.PerformanceTraceReporter;

import cards.MobileCardsPropertyProvider;

/**
 * Field injection for FiltersListFragment. Method names, parameter names and target fields do not
 * match, for example injectAnalytics writes sdkManager, so the field names decide what lands
 * where.
 */
public final class FiltersListFragmentMembersInjector implements dagger.MembersInjector<FiltersListFragment> {
  private final javax.inject.Provider<ApiVersion> analyticsProvider;
  private final javax.inject.Provider<TimeFormatter> templateSourceProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> searchControllerProvider;
  private final javax.inject.Provider<PerformanceTraceReporter> navigationHelperProvider;
  private final javax.inject.Provider<RestClient> filterRepositoryApiProvider;
  private final javax.inject.Provider<javax.inject.Provider<ThemeColors>> uiStateProviderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FiltersListFragmentMembersInjector(javax.inject.Provider<ApiVersion> analyticsProvider, javax.inject.Provider<TimeFormatter> templateSourceProvider, javax.inject.Provider<MobileCardsPropertyProvider> searchControllerProvider, javax.inject.Provider<PerformanceTraceReporter> navigationHelperProvider, javax.inject.Provider<RestClient> filterRepositoryApiProvider, javax.inject.Provider<javax.inject.Provider<ThemeColors>> uiStateProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.templateSourceProvider = templateSourceProvider;
    this.searchControllerProvider = searchControllerProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.filterRepositoryApiProvider = filterRepositoryApiProvider;
    this.uiStateProviderProvider = uiStateProviderProvider;
    this.uiStateProvider = uiStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FiltersListFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectTemplateSource(instance, templateSourceProvider.get());
    injectSearchController(instance, searchControllerProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectFilterRepositoryApi(instance, filterRepositoryApiProvider.get());
    injectUiStateProvider(instance, uiStateProviderProvider.get());
    injectUiState(instance, uiStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(FiltersListFragment instance,
      ApiVersion analyticsProvider) {
    instance.sdkManager = analyticsProvider;
  }

  public static void injectTemplateSource(FiltersListFragment instance,
      TimeFormatter templateSource) {
    instance.featureFlags = templateSource;
  }

  public static void injectSearchController(FiltersListFragment instance,
      MobileCardsPropertyProvider searchController) {
    instance.resourceProvider = searchController;
  }

  public static void injectNavigationHelper(FiltersListFragment instance,
      PerformanceTraceReporter navigationHelper) {
    instance.tracker = navigationHelper;
  }

  public static void injectFilterRepositoryApi(FiltersListFragment instance,
      RestClient filterRepositoryApi) {
    instance.userSession = filterRepositoryApi;
  }

  public static void injectUiStateProvider(FiltersListFragment instance,
      javax.inject.Provider<ThemeColors> uiStateProvider) {
    // Stores a ThemeColors provider into filterProvider.
    instance.filterProvider = uiStateProvider;
  }

  public static void injectUiState(FiltersListFragment instance,
      LiveData<ThemeColors> documentLiveData) {
    instance.documentLiveData = documentLiveData;
  }

  public static void injectViewModelFactory(FiltersListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
