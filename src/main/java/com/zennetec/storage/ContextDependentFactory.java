package com.zennetec.storage;

import android.content.Context;

/**
 * Builds TemporaryBannerPreferences. This factory is not wired into DatabaseComponent, so users
 * obtain it elsewhere.
 */
public final class ContextDependentFactory implements dagger.internal.Factory<TemporaryBannerPreferences> {
    private final dagger.internal.Provider<Context> contextProvider;
    private final dagger.internal.Provider<PreferenceProvider> providerA;

    /**
     * The preference provider comes first and the context second. Keep that order when calling.
     */
    public ContextDependentFactory(dagger.internal.Provider<PreferenceProvider> provider, dagger.internal.Provider<Context> provider2) {
        this.providerA = provider;
        this.contextProvider = provider2;
    }

    public static ContextDependentFactory create(dagger.internal.Provider<PreferenceProvider> provider, dagger.internal.Provider<Context> provider2) {
        return new ContextDependentFactory(provider, provider2);
    }

    public static TemporaryBannerPreferences newInstance(PreferenceProvider preferenceProvider, Context context) {
        return new TemporaryBannerPreferences(preferenceProvider, context);
    }

    @Override
    public TemporaryBannerPreferences get() {
        // Not scoped: each get creates a new TemporaryBannerPreferences.
        return newInstance(this.providerA.get(), this.contextProvider.get());
    }
}
