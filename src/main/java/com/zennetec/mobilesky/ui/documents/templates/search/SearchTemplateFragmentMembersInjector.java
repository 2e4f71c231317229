/*
 * Injects the search fragment's four fields: the icon adapter, the analytics tracker provider, the
 * theme-colors LiveData and the InputMethodManager. The constructor stores one provider per field,
 * and injectMembers takes a value from each and passes it to the matching static setter. The
 * setters write the fields directly, which works because those fields are protected or
 * package-private and this class is in the same package.
 */
package com.zennetec.mobilesky.ui.documents.templates.search;

import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LiveData;

import app.activitystream.callbacks.NavigationAdapter;
import app.model.ThemeColors;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTemplateFragmentMembersInjector implements MembersInjector<SearchTemplateFragment> {
  private final javax.inject.Provider<NavigationAdapter> adapterProvider;
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider;
  private final javax.inject.Provider<InputMethodManager> inputMethodManagerProvider;

  public SearchTemplateFragmentMembersInjector(javax.inject.Provider<NavigationAdapter> adapterProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider, javax.inject.Provider<InputMethodManager> inputMethodManagerProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.uiStateProvider = uiStateProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  @Override
  public void injectMembers(SearchTemplateFragment instance) {
    // Values are fetched in field order, and each field gets whatever its provider returns at that
    // moment, e.g. a fresh adapter if that provider creates one per call.
    injectAdapter(instance, adapterProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectUiState(instance, uiStateProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
  }

  public static void injectAdapter(SearchTemplateFragment instance, NavigationAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The injected value is a Provider, so the fragment fetches the tracker lazily in
   * onActionConfirmed.
   */
  public static void injectAnalyticsProvider(SearchTemplateFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectUiState(SearchTemplateFragment instance,
      LiveData<ThemeColors> uiState) {
    instance.uiState = uiState;
  }

  public static void injectInputMethodManager(SearchTemplateFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }
}
