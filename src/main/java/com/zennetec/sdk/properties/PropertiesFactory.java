/*
 * Supplies AnalyticsPropertiesRepo to Dagger. get() resolves a PreferenceProvider and a
 * ChatSession from the two stored providers and hands them to newInstance, which constructs a new
 * repository each time.
 */
package com.zennetec.sdk.properties;

import com.zennetec.sdk.ChatSession;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PropertiesFactory implements Factory<AnalyticsPropertiesRepo> {
    private final Provider<PreferenceProvider> storageProvider;
    private final Provider<ChatSession> serviceProvider;

    public PropertiesFactory(Provider<PreferenceProvider> storageProvider,
            Provider<ChatSession> serviceProvider) {
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AnalyticsPropertiesRepo get() {
        // Storage is resolved before the session. Nothing is cached, so each call builds a new
        // repository.
        return newInstance(storageProvider.get(), serviceProvider.get());
    }

    public static PropertiesFactory create(Provider<PreferenceProvider> storageProvider,
            Provider<ChatSession> serviceProvider) {
        return new PropertiesFactory(storageProvider, serviceProvider);
    }

    /**
     * Usable without Dagger when both dependencies are already at hand.
     */
    public static AnalyticsPropertiesRepo newInstance(PreferenceProvider storage, ChatSession component) {
        return new AnalyticsPropertiesRepo(storage, component);
    }
}
