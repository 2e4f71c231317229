/*
 * Supplies UserPropertiesRepository to Dagger. On each get() it resolves three dependencies (a
 * PreferenceProvider, a CrashlyticsUtils and a String key) and passes them to newInstance, which
 * constructs a new repository.
 */
package com.zennetec.sdk.properties;

import com.zennetec.sdk.utils.CrashlyticsUtils;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScopedPropertiesFactory implements Factory<UserPropertiesRepository> {
    private final Provider<PreferenceProvider> storageProvider;
    private final Provider<CrashlyticsUtils> utilsProvider;
    private final Provider<String> keyProvider;

    /**
     * Providers are only stored here; they are first resolved in get().
     */
    public ScopedPropertiesFactory(Provider<PreferenceProvider> storageProvider,
            Provider<CrashlyticsUtils> utilsProvider, Provider<String> keyProvider) {
        this.storageProvider = storageProvider;
        this.utilsProvider = utilsProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public UserPropertiesRepository get() {
        // Resolution follows field order: storage, utils, then key. Nothing is cached, so every
        // call yields a new repository.
        return newInstance(storageProvider.get(), utilsProvider.get(), keyProvider.get());
    }

    public static ScopedPropertiesFactory create(Provider<PreferenceProvider> storageProvider,
            Provider<CrashlyticsUtils> utilsProvider, Provider<String> keyProvider) {
        return new ScopedPropertiesFactory(storageProvider, utilsProvider, keyProvider);
    }

    /**
     * Argument order storage, utils, key is the order the repository constructor takes; callers
     * outside Dagger can use this directly.
     */
    public static UserPropertiesRepository newInstance(PreferenceProvider storage, CrashlyticsUtils utils,
                                                        String key) {
        return new UserPropertiesRepository(storage, utils, key);
    }
}
