package com.zennetec.sdk.properties;

import com.zennetec.sdk.SessionComponent;
import com.zennetec.storage.PreferenceProvider;

import lw.e_2;
import lw.k;

/**
 * Builds an AnalyticsPropertiesRepo from the two held providers.
 */
public final class PropertiesFactory implements e_2<AnalyticsPropertiesRepo> {
    private final k<PreferenceProvider> storageProvider;
    private final k<SessionComponent> serviceProvider;

    public PropertiesFactory(k<PreferenceProvider> storageProvider,
            k<SessionComponent> serviceProvider) {
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Both providers are asked at every call, and a new repo is built each time.
     */
    @Override
    public AnalyticsPropertiesRepo get() {
        return newInstance(storageProvider.get(), serviceProvider.get());
    }

    public static PropertiesFactory create(k<PreferenceProvider> storageProvider,
            k<SessionComponent> serviceProvider) {
        return new PropertiesFactory(storageProvider, serviceProvider);
    }

    /**
     * The static form lets callers build the repo from plain values without providers.
     */
    public static AnalyticsPropertiesRepo newInstance(PreferenceProvider storage, SessionComponent component) {
        return new AnalyticsPropertiesRepo(storage, component);
    }
}
