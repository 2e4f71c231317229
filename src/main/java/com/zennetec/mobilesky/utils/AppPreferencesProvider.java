/*
 * Builds AppPreferences objects for Dagger. get() constructs one from the current storage provider
 * value, then passes it with the language provider to AppPreferencesMembersInjector for its
 * analyticsTracker field. Each get() call makes a new instance; the static create and newInstance
 * helpers let callers build the factory or an instance directly.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LanguageProvider;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppPreferencesProvider implements Factory<AppPreferences> {
    private final Provider<PreferenceProvider> storageProvider;

    private final Provider<LanguageProvider> analyticsProvider;

    public AppPreferencesProvider(Provider<PreferenceProvider> storageProvider,
            Provider<LanguageProvider> analyticsProvider) {
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static AppPreferencesProvider create(Provider<PreferenceProvider> storageProvider,
            Provider<LanguageProvider> analyticsProvider) {
        return new AppPreferencesProvider(storageProvider, analyticsProvider);
    }

    public static AppPreferences newInstance(PreferenceProvider storage) {
        return new AppPreferences(storage);
    }

    @Override
    public AppPreferences get() {
        // The AppPreferences constructor never assigns analyticsTracker, so an object from
        // newInstance alone has that field unset until the next line runs; getAppLanguage reads
        // it.
        AppPreferences instance = newInstance(storageProvider.get());
        AppPreferencesMembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
        return instance;
    }
}
