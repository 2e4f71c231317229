/*
 * Creates TemporaryBannerPreferences from a PreferenceProvider and a Context. Each get() resolves
 * both providers and calls the constructor directly, so every call returns a new instance with no
 * null check on it.
 */
package com.zennetec.storage;

import android.content.Context;

public final class TemporaryBannerPreferencesFactory implements dagger.internal.Factory<TemporaryBannerPreferences> {
    private final dagger.internal.Provider<Context> contextProvider;
    private final dagger.internal.Provider<PreferenceProvider> preferenceProviderProvider;

    /**
     * The constructor takes the preference provider before the context, while the fields are
     * declared in the opposite order. create() and get() both keep the constructor order.
     */
    public TemporaryBannerPreferencesFactory(dagger.internal.Provider<PreferenceProvider> preferenceProviderProvider, dagger.internal.Provider<Context> contextProvider) {
        this.preferenceProviderProvider = preferenceProviderProvider;
        this.contextProvider = contextProvider;
    }

    public static TemporaryBannerPreferencesFactory create(dagger.internal.Provider<PreferenceProvider> preferenceProviderProvider, dagger.internal.Provider<Context> contextProvider) {
        return new TemporaryBannerPreferencesFactory(preferenceProviderProvider, contextProvider);
    }

    public static TemporaryBannerPreferences newInstance(PreferenceProvider preferenceProvider, Context context) {
        return new TemporaryBannerPreferences(preferenceProvider, context);
    }

    @Override
    public TemporaryBannerPreferences get() {
        return newInstance(this.preferenceProviderProvider.get(), this.contextProvider.get());
    }
}
