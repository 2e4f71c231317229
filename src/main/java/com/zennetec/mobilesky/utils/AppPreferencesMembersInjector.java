package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LanguageProvider;

/**
 * Sets the injected fields of an AppPreferences built outside Dagger's member injection.
 */
public final class AppPreferencesMembersInjector {
    private AppPreferencesMembersInjector() {
    }

    public static void injectAnalyticsTracker(AppPreferences instance, LanguageProvider analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
