/*
 * Dagger factory that assembles an EntityPlaceholderReplacer from an OfflineDatabase, a Gson, an
 * EntityProcessor and an OfflineEntityRepository. create only stores the four providers. Every get
 * resolves all four in constructor order and builds a new replacer. newInstance serves callers
 * that already hold the resolved objects.
 */
package com.zennetec.sdk.offline;

import com.google.gson.Gson;
import com.zennetec.sdk.offline.db.OfflineDatabase;

import dagger.internal.Factory;

public final class OfflineSyncProvider implements Factory<EntityPlaceholderReplacer> {
    private final dagger.internal.Provider<OfflineDatabase> databaseProvider;

    private final dagger.internal.Provider<Gson> gsonProvider;

    private final dagger.internal.Provider<EntityProcessor> entityProcessorProvider;

    /**
     * Resolved on every get like the other fields, so whether replacers share one repository
     * depends on this provider's own scope.
     */
    private final dagger.internal.Provider<OfflineEntityRepository> offlineEntityRepositoryProvider;

    public OfflineSyncProvider(dagger.internal.Provider<OfflineDatabase> databaseProvider,
                               dagger.internal.Provider<Gson> gsonProvider,
                               dagger.internal.Provider<EntityProcessor> entityProcessorProvider,
                               dagger.internal.Provider<OfflineEntityRepository> offlineEntityRepositoryProvider) {
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
        this.entityProcessorProvider = entityProcessorProvider;
        this.offlineEntityRepositoryProvider = offlineEntityRepositoryProvider;
    }

    public static OfflineSyncProvider create(dagger.internal.Provider<OfflineDatabase> databaseProvider,
                                             dagger.internal.Provider<Gson> gsonProvider,
                                             dagger.internal.Provider<EntityProcessor> entityProcessorProvider,
                                             dagger.internal.Provider<OfflineEntityRepository> offlineEntityRepositoryProvider) {
        return new OfflineSyncProvider(databaseProvider, gsonProvider, entityProcessorProvider, offlineEntityRepositoryProvider);
    }

    /**
     * Parameter order is database, Gson, entity processor, repository, matching the
     * EntityPlaceholderReplacer constructor.
     */
    public static EntityPlaceholderReplacer newInstance(OfflineDatabase database, Gson gson, EntityProcessor entityProcessor, OfflineEntityRepository offlineEntityRepository) {
        return new EntityPlaceholderReplacer(database, gson, entityProcessor, offlineEntityRepository);
    }

    @Override
    public EntityPlaceholderReplacer get() {
        // Providers are resolved left to right, so the database is obtained first and the
        // repository last. An exception from any of them aborts construction before the replacer
        // exists.
        return newInstance(databaseProvider.get(), gsonProvider.get(), entityProcessorProvider.get(), offlineEntityRepositoryProvider.get());
    }
}
