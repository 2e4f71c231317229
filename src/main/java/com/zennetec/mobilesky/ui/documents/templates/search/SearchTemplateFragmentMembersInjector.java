package com.zennetec.mobilesky.ui.documents.templates.search;

import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LiveData;

import app.activitystream.callbacks.NavigationAdapter;
import app.model.ThemeColors;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector; the adapter and the input manager must be set before onCreate or onCreateView
 * use them.
 */
public final class SearchTemplateFragmentMembersInjector implements MembersInjector<SearchTemplateFragment> {
  public static void injectAdapter(SearchTemplateFragment instance, NavigationAdapter adapter) {
    instance.adapter = adapter;
  }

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
