/*
 * Injects the fragment's two package-private fields, the theme-colors LiveData and the analytics
 * tracker provider, taking each from its own provider when injectMembers runs. The analytics value
 * is itself a Provider, so the fragment resolves the tracker only when an action is confirmed.
 */
package com.zennetec.mobilesky.ui.documents.templates.redirections;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedirectionListFragmentMembersInjector implements MembersInjector<RedirectionListFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider;
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;

  public RedirectionListFragmentMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProviderProvider) {
    this.uiStateProvider = uiStateProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  @Override
  public void injectMembers(RedirectionListFragment instance) {
    injectUiState(instance, uiStateProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  /**
   * These static setters write the fields directly, so injection needs no fragment constructor.
   */
  public static void injectUiState(RedirectionListFragment instance,
      LiveData<ThemeColors> uiState) {
    instance.uiState = uiState;
  }

  public static void injectAnalyticsProvider(RedirectionListFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
