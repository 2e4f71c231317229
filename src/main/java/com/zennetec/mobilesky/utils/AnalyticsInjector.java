package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LanguageProvider;

import dagger.MembersInjector;

public final class AnalyticsInjector implements MembersInjector<AppPreferences> {
  /**
   * Sets the field directly, so analyticsTracker must stay non-private.
   */
  public static void injectAnalytics(AppPreferences instance, LanguageProvider analytics) {
    instance.analyticsTracker = analytics;
  }
}
