/*
 * A Dagger factory for AppseePreferences. get() resolves the PreferenceProvider, Gson and String
 * providers, and newInstance passes them in that order to a new AppseePreferences each time.
 */
package com.zennetec.sdk.analytics;

import com.google.gson.Gson;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsStoreFactory implements Factory<AppseePreferences> {
    private final Provider<PreferenceProvider> contextProvider;

    private final Provider<Gson> navigationManagerProvider;

    private final Provider<String> environmentProvider;

    public AnalyticsStoreFactory(Provider<PreferenceProvider> contextProvider,
                                 Provider<Gson> navigationManagerProvider,
                                 Provider<String> environmentProvider) {
        this.contextProvider = contextProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.environmentProvider = environmentProvider;
    }

    public static AnalyticsStoreFactory create(Provider<PreferenceProvider> contextProvider,
                                                     Provider<Gson> navigationManagerProvider,
                                                     Provider<String> environmentProvider) {
        return new AnalyticsStoreFactory(contextProvider, navigationManagerProvider, environmentProvider);
    }

    /**
     * Builds without providers and passes all three values through unchanged. The String must stay
     * third to line up with the AppseePreferences constructor.
     */
    public static AppseePreferences newInstance(PreferenceProvider context, Gson navigationManager,
                                                 String environment) {
        return new AppseePreferences(context, navigationManager, environment);
    }

    @Override
    public AppseePreferences get() {
        return newInstance(contextProvider.get(), navigationManagerProvider.get(), environmentProvider.get());
    }
}
