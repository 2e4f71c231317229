package com.zennetec.sdk.offline;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import lw.k;

/**
 * Creates a new coordinator on each get(). The API version is passed as a provider, not as a
 * resolved value.
 */
public final class OfflineCacheFactory implements lw.e_2<OfflineSyncCoordinator> {

    private final k<OfflineDatabase> databaseProvider;

    private final k<ApiVersion> sdkProvider;

    private final k<MobileScriptRepository> scriptsProvider;

    public OfflineCacheFactory(k<OfflineDatabase> databaseProvider, k<ApiVersion> sdkProvider, k<MobileScriptRepository> scriptsProvider) {
        this.databaseProvider = databaseProvider;
        this.sdkProvider = sdkProvider;
        this.scriptsProvider = scriptsProvider;
    }

    public static OfflineCacheFactory create(k<OfflineDatabase> databaseProvider, k<ApiVersion> sdkProvider, k<MobileScriptRepository> scriptsProvider) {
        return new OfflineCacheFactory(databaseProvider, sdkProvider, scriptsProvider);
    }

    public static OfflineSyncCoordinator newInstance(OfflineDatabase database, oy.b<ApiVersion> sdkProvider, MobileScriptRepository scripts) {
        return new OfflineSyncCoordinator(database, sdkProvider, scripts);
    }

    @Override
    public OfflineSyncCoordinator get() {
        // The sdkProvider is passed as it stands, so the coordinator resolves the API version
        // itself when needed.
        return newInstance(databaseProvider.get(), sdkProvider, scriptsProvider.get());
    }
}
