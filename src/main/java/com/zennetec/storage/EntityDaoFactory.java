package com.zennetec.storage;

public final class EntityDaoFactory implements dagger.internal.Factory<StorageCallback> {
    private final StorageModule storageModule;
    private final dagger.internal.Provider<SqlCipherLibraryLoader> entityProvider;

    public EntityDaoFactory(StorageModule storageModule, dagger.internal.Provider<SqlCipherLibraryLoader> entityProvider) {
        this.storageModule = storageModule;
        this.entityProvider = entityProvider;
    }

    public static EntityDaoFactory create(StorageModule storageModule, dagger.internal.Provider<SqlCipherLibraryLoader> entityProvider) {
        return new EntityDaoFactory(storageModule, entityProvider);
    }

    /**
     * This gives the SqlCipherLibraryLoader to the module's SQLCipher initializer and returns the
     * result through lw.j.f.
     */
    public static StorageCallback provideDao(StorageModule storageModule, SqlCipherLibraryLoader entity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideSqlCipherInitializer(entity));
    }

    @Override
    public StorageCallback get() {
        // The loader is taken from the provider on each get().
        return provideDao(storageModule, entityProvider.get());
    }
}
