/*
 * Sets the form screen fragment's dependencies one field per call. Each static method takes the
 * fragment and a single value and assigns it straight to the matching field, with no null check.
 * Each setter touches its own field, so they can run in any order. A field keeps its earlier value
 * until its setter runs.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.VirtualAgentManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import api.version.ApiVersionProvider;
import cards.MobileCardsPropertyProvider;
import javax.inject.Provider;
import rentalia.PagerPageChangeListener;
import talronor.PerformanceTraceReporter;

/**
 * Static setters for FormScreenFragment's own injected fields (its base classes' come from their
 * injectors). The fields are package-private, hence this package.
 */
public final class FormScreenFragment_MembersInjector {
  /**
   * Private so that the class, which holds only static setters, is never instantiated.
   */
  private FormScreenFragment_MembersInjector() {
  }

  public static void injectIntentFactory(FormScreenFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectViewModelFactory(FormScreenFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the provider itself rather than a tracker, so the fragment gets a tracker only when it
   * calls the provider's get.
   */
  public static void injectAnalyticsProvider(FormScreenFragment instance, Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectEventLogger(FormScreenFragment instance, PerformanceTraceReporter eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectAppConfig(FormScreenFragment instance, MobileCardsPropertyProvider appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * The fragment receives the live data object, not a value; it sees offline-mode changes only by
   * reading or observing that object.
   */
  public static void injectOfflineModeLiveData(FormScreenFragment instance, LiveData<Boolean> offlineModeLiveData) {
    instance.offlineModeLiveData = offlineModeLiveData;
  }

  public static void injectNavigationCallback(FormScreenFragment instance, VirtualAgentManager navigationCallback) {
    instance.navigationCallback = navigationCallback;
  }

  public static void injectTabPagerBinder(FormScreenFragment instance, PagerPageChangeListener tabPagerBinder) {
    instance.tabPagerBinder = tabPagerBinder;
  }

  public static void injectTabSelectionHelper(FormScreenFragment instance, PullToRefreshChecker tabSelectionHelper) {
    instance.tabSelectionHelper = tabSelectionHelper;
  }

  public static void injectPageTracker(FormScreenFragment instance, ApiVersionProvider pageTracker) {
    instance.pageTracker = pageTracker;
  }
}
