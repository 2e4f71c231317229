/*
 * Supplies CustomPropertiesRepo to Dagger. On each get() it resolves a PreferenceProvider and a
 * String key from its two providers and builds a new repository from them through newInstance.
 */
package com.zennetec.sdk.properties;

import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KeyedPropertiesFactory implements Factory<CustomPropertiesRepo> {
    private final Provider<PreferenceProvider> storageProvider;
    private final Provider<String> keyProvider;

    public KeyedPropertiesFactory(Provider<PreferenceProvider> storageProvider,
            Provider<String> keyProvider) {
        this.storageProvider = storageProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public CustomPropertiesRepo get() {
        // Both providers are read on every call, so each call yields a separate
        // CustomPropertiesRepo.
        return newInstance(storageProvider.get(), keyProvider.get());
    }

    public static KeyedPropertiesFactory create(Provider<PreferenceProvider> storageProvider,
            Provider<String> keyProvider) {
        return new KeyedPropertiesFactory(storageProvider, keyProvider);
    }

    public static CustomPropertiesRepo newInstance(PreferenceProvider storage, String key) {
        return new CustomPropertiesRepo(storage, key);
    }
}
