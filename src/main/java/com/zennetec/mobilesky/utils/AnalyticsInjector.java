/*
 * Dagger members injector that sets the analyticsTracker field of AppPreferences to a
 * LanguageProvider. injectMembers fetches it from the provider on each call, and injectAnalytics
 * does the bare assignment.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LanguageProvider;

import dagger.MembersInjector;

public final class AnalyticsInjector implements MembersInjector<AppPreferences> {
  private final javax.inject.Provider<LanguageProvider> analyticsProvider;

  public AnalyticsInjector(javax.inject.Provider<LanguageProvider> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AppPreferences instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(AppPreferences instance, LanguageProvider analytics) {
    instance.analyticsTracker = analytics;
  }
}
