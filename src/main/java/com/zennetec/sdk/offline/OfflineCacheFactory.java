/*
 * Builds an OfflineSyncCoordinator through Dagger's Factory interface, using three providers it
 * keeps from construction. Each get() call creates a new coordinator and looks up the database and
 * the script repository at that moment.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import dagger.internal.Provider;

public final class OfflineCacheFactory implements dagger.internal.Factory<OfflineSyncCoordinator> {

    private final Provider<OfflineDatabase> databaseProvider;

    private final Provider<ApiVersion> sdkProvider;

    private final Provider<MobileScriptRepository> scriptsProvider;

    public OfflineCacheFactory(Provider<OfflineDatabase> databaseProvider, Provider<ApiVersion> sdkProvider, Provider<MobileScriptRepository> scriptsProvider) {
        this.databaseProvider = databaseProvider;
        this.sdkProvider = sdkProvider;
        this.scriptsProvider = scriptsProvider;
    }

    public static OfflineCacheFactory create(Provider<OfflineDatabase> databaseProvider, Provider<ApiVersion> sdkProvider, Provider<MobileScriptRepository> scriptsProvider) {
        return new OfflineCacheFactory(databaseProvider, sdkProvider, scriptsProvider);
    }

    /**
     * Lets a caller that already holds these objects build a coordinator without a factory
     * instance.
     */
    public static OfflineSyncCoordinator newInstance(OfflineDatabase database, javax.inject.Provider<ApiVersion> sdkProvider, MobileScriptRepository scripts) {
        return new OfflineSyncCoordinator(database, sdkProvider, scripts);
    }

    @Override
    public OfflineSyncCoordinator get() {
        // The ApiVersion provider is passed on without being resolved, so the coordinator decides
        // when to read the version.
        return newInstance(databaseProvider.get(), sdkProvider, scriptsProvider.get());
    }
}
