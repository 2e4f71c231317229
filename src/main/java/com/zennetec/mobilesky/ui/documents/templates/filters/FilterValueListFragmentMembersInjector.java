package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

/**
 * Field injection for FilterValueListFragment. Analytics is typed ApiVersion and the tracker
 * arrives through an oy.b wrapper.
 */
public final class FilterValueListFragmentMembersInjector implements dagger.MembersInjector<FilterValueListFragment> {
  public static void injectAnalytics(FilterValueListFragment instance, ApiVersion analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnalyticsEventProvider(FilterValueListFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsEventProvider) {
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
