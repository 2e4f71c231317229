package com.zennetec.sdk.offline;

import com.zennetec.sdk.utils.OfflineImageParamHelper;

import lw.Factory;

/**
 * Factory for OfflineWriteBackBatcher; each get() resolves the image param helper and builds a new
 * batcher.
 */
public final class OfflinePreferencesProvider implements Factory<OfflineWriteBackBatcher> {
    private final lw.Provider<OfflineImageParamHelper> imageParamHelperProvider;

    public OfflinePreferencesProvider(lw.Provider<OfflineImageParamHelper> imageParamHelperProvider) {
        this.imageParamHelperProvider = imageParamHelperProvider;
    }

    public static OfflinePreferencesProvider create(lw.Provider<OfflineImageParamHelper> imageParamHelperProvider) {
        return new OfflinePreferencesProvider(imageParamHelperProvider);
    }

    /**
     * Builds a batcher from an already resolved helper.
     */
    public static OfflineWriteBackBatcher newInstance(OfflineImageParamHelper imageParamHelper) {
        return new OfflineWriteBackBatcher(imageParamHelper);
    }

    @Override
    public OfflineWriteBackBatcher get() {
        return newInstance(imageParamHelperProvider.get());
    }
}
