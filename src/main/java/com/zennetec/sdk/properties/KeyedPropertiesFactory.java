package com.zennetec.sdk.properties;

import com.zennetec.storage.PreferenceProvider;

import lw.e_2;
import lw.k;

/**
 * Builds a CustomPropertiesRepo from a storage provider and a String key provider.
 */
public final class KeyedPropertiesFactory implements e_2<CustomPropertiesRepo> {
    private final k<PreferenceProvider> storageProvider;
    private final k<String> keyProvider;

    public KeyedPropertiesFactory(k<PreferenceProvider> storageProvider,
            k<String> keyProvider) {
        this.storageProvider = storageProvider;
        this.keyProvider = keyProvider;
    }

    /**
     * Both providers are asked at every call, and a new repo is built each time.
     */
    @Override
    public CustomPropertiesRepo get() {
        return newInstance(storageProvider.get(), keyProvider.get());
    }

    public static KeyedPropertiesFactory create(k<PreferenceProvider> storageProvider,
            k<String> keyProvider) {
        return new KeyedPropertiesFactory(storageProvider, keyProvider);
    }

    /**
     * The static form lets callers build the repo from plain values without providers.
     */
    public static CustomPropertiesRepo newInstance(PreferenceProvider storage, String key) {
        return new CustomPropertiesRepo(storage, key);
    }
}
