package com.zennetec.mobilesky.ui.documents.templates.redirections;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector: fills the package-visible fields, which must be set before onCreateView reads
 * them.
 */
public final class RedirectionListFragmentMembersInjector implements MembersInjector<RedirectionListFragment> {
  public static void injectUiState(RedirectionListFragment instance,
      LiveData<ThemeColors> uiState) {
    instance.uiState = uiState;
  }

  public static void injectAnalyticsProvider(RedirectionListFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
