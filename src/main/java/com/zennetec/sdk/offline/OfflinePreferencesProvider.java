/*
 * Dagger factory that builds a new OfflineWriteBackBatcher around the OfflineImageParamHelper
 * resolved from its single provider on each get call.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.utils.OfflineImageParamHelper;

import dagger.internal.Factory;

public final class OfflinePreferencesProvider implements Factory<OfflineWriteBackBatcher> {
    /**
     * Kept as a provider and resolved on every get, not once in the constructor.
     */
    private final dagger.internal.Provider<OfflineImageParamHelper> imageParamHelperProvider;

    public OfflinePreferencesProvider(dagger.internal.Provider<OfflineImageParamHelper> imageParamHelperProvider) {
        this.imageParamHelperProvider = imageParamHelperProvider;
    }

    public static OfflinePreferencesProvider create(dagger.internal.Provider<OfflineImageParamHelper> imageParamHelperProvider) {
        return new OfflinePreferencesProvider(imageParamHelperProvider);
    }

    public static OfflineWriteBackBatcher newInstance(OfflineImageParamHelper imageParamHelper) {
        return new OfflineWriteBackBatcher(imageParamHelper);
    }

    @Override
    public OfflineWriteBackBatcher get() {
        return newInstance(imageParamHelperProvider.get());
    }
}
