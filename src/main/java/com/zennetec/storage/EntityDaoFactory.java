package com.zennetec.storage;

public final class EntityDaoFactory implements lw.e_2<StorageCallback> {
    private final StorageModule storageModule;
    private final lw.k<SqlCipherLibraryLoader> entityProvider;

    public EntityDaoFactory(StorageModule storageModule, lw.k<SqlCipherLibraryLoader> entityProvider) {
        this.storageModule = storageModule;
        this.entityProvider = entityProvider;
    }

    public static EntityDaoFactory create(StorageModule storageModule, lw.k<SqlCipherLibraryLoader> entityProvider) {
        return new EntityDaoFactory(storageModule, entityProvider);
    }

    /**
     * This gives the SqlCipherLibraryLoader to the module's SQLCipher initializer and returns the
     * result through lw.j.f.
     */
    public static StorageCallback provideDao(StorageModule storageModule, SqlCipherLibraryLoader entity) {
        return lw.j.f(storageModule.provideSqlCipherInitializer(entity));
    }

    @Override
    public StorageCallback get() {
        // The loader is taken from the provider on each get().
        return provideDao(storageModule, entityProvider.get());
    }
}
