package com.zennetec.storage;

public final class EntityFactory implements dagger.internal.Factory<FileVaultController> {
    private final dagger.internal.Provider<FileStore> fileStoreProvider;

    public EntityFactory(dagger.internal.Provider<FileStore> fileStoreProvider) {
        this.fileStoreProvider = fileStoreProvider;
    }

    public static EntityFactory create(dagger.internal.Provider<FileStore> fileStoreProvider) {
        return new EntityFactory(fileStoreProvider);
    }

    /**
     * Each call wraps the given store in a new FileVaultController.
     */
    public static FileVaultController provideEntity(FileStore fileStore) {
        return new FileVaultController(fileStore);
    }

    @Override
    public FileVaultController get() {
        // The FileStore is read from the provider on every get().
        return provideEntity(fileStoreProvider.get());
    }
}
