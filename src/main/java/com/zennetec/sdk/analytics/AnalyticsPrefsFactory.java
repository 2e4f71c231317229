/*
 * A Dagger factory that builds a new AnalyticsPrefs from a PreferenceProvider and a String on each
 * get().
 */
package com.zennetec.sdk.analytics;

import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsPrefsFactory implements Factory<AnalyticsPrefs> {
    private final Provider<PreferenceProvider> contextProvider;

    private final Provider<String> navigationManagerProvider;

    public AnalyticsPrefsFactory(Provider<PreferenceProvider> contextProvider, Provider<String> navigationManagerProvider) {
        this.contextProvider = contextProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    @Override
    public AnalyticsPrefs get() {
        return newInstance(contextProvider.get(), navigationManagerProvider.get());
    }

    public static AnalyticsPrefsFactory create(Provider<PreferenceProvider> contextProvider, Provider<String> navigationManagerProvider) {
        return new AnalyticsPrefsFactory(contextProvider, navigationManagerProvider);
    }

    /**
     * The String becomes the second AnalyticsPrefs argument. That constructor passes it to
     * NamedPreferences together with the fixed name analytics_prefs.
     */
    public static AnalyticsPrefs newInstance(PreferenceProvider context, String navigationManager) {
        return new AnalyticsPrefs(context, navigationManager);
    }
}
