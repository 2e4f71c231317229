/*
 * Dagger member injector for FilterValueListFragment. Each injectMembers call asks all four
 * providers for values in a fixed order and assigns them directly to the fragment's fields through
 * the static inject methods, which can also be called on their own. One dependency is a Provider
 * of a Provider: its outer get hands over an inner Provider, which the fragment keeps and can call
 * later for the analytics tracker each time it needs one. The parameter names do not always match
 * the field written, so the assignment in each method is what counts.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

public final class FilterValueListFragmentMembersInjector implements dagger.MembersInjector<FilterValueListFragment> {
  private final javax.inject.Provider<ApiVersion> analyticsProvider;
  private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsEventProviderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterValueListFragmentMembersInjector(javax.inject.Provider<ApiVersion> analyticsProvider, javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsEventProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsEventProviderProvider = analyticsEventProviderProvider;
    this.uiStateProvider = uiStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FilterValueListFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    // Stores the inner Provider itself, not a tracker; no tracker is created during injection.
    injectAnalyticsEventProvider(instance, analyticsEventProviderProvider.get());
    injectUiState(instance, uiStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(FilterValueListFragment instance, ApiVersion analytics) {
    // The ApiVersion value from analyticsProvider is written to the fragment's analytics field.
    instance.analytics = analytics;
  }

  public static void injectAnalyticsEventProvider(FilterValueListFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsEventProvider) {
    // Writes the fragment's analyticsProvider field, not a field named after the method.
    instance.analyticsProvider = analyticsEventProvider;
  }

  public static void injectUiState(FilterValueListFragment instance, LiveData<ThemeColors> uiState) {
    instance.themeLiveData = uiState;
  }

  public static void injectViewModelFactory(FilterValueListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
