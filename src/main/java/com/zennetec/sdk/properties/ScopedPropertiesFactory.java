package com.zennetec.sdk.properties;

import com.zennetec.sdk.utils.CrashlyticsUtils;
import com.zennetec.storage.PreferenceProvider;

import lw.e_2;
import lw.k;

/**
 * Builds a UserPropertiesRepository from storage, CrashlyticsUtils and a String key.
 */
public final class ScopedPropertiesFactory implements e_2<UserPropertiesRepository> {
    private final k<PreferenceProvider> storageProvider;
    private final k<CrashlyticsUtils> utilsProvider;
    private final k<String> keyProvider;

    public ScopedPropertiesFactory(k<PreferenceProvider> storageProvider,
            k<CrashlyticsUtils> utilsProvider, k<String> keyProvider) {
        this.storageProvider = storageProvider;
        this.utilsProvider = utilsProvider;
        this.keyProvider = keyProvider;
    }

    /**
     * All three providers are asked at every call, and a new repository is built each time.
     */
    @Override
    public UserPropertiesRepository get() {
        return newInstance(storageProvider.get(), utilsProvider.get(), keyProvider.get());
    }

    public static ScopedPropertiesFactory create(k<PreferenceProvider> storageProvider,
            k<CrashlyticsUtils> utilsProvider, k<String> keyProvider) {
        return new ScopedPropertiesFactory(storageProvider, utilsProvider, keyProvider);
    }

    /**
     * The static form lets callers build the repository from plain values, passed on in the
     * constructor's order.
     */
    public static UserPropertiesRepository newInstance(PreferenceProvider storage, CrashlyticsUtils utils,
                                                        String key) {
        return new UserPropertiesRepository(storage, utils, key);
    }
}
