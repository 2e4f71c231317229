package com.zennetec.storage;

public final class EntityFactory implements lw.e_2<FileVaultController> {
    private final lw.k<FileStore> fileStoreProvider;

    public EntityFactory(lw.k<FileStore> fileStoreProvider) {
        this.fileStoreProvider = fileStoreProvider;
    }

    public static EntityFactory create(lw.k<FileStore> fileStoreProvider) {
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
