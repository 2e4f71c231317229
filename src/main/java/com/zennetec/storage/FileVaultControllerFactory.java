/*
 * Builds a new FileVaultController on each get(), taking a FileStore from the injected provider at
 * that moment; the FileStore is resolved per call, not at construction.
 */
package com.zennetec.storage;

public final class FileVaultControllerFactory implements dagger.internal.Factory<FileVaultController> {
    private final dagger.internal.Provider<FileStore> fileStoreProvider;

    public FileVaultControllerFactory(dagger.internal.Provider<FileStore> fileStoreProvider) {
        this.fileStoreProvider = fileStoreProvider;
    }

    public static FileVaultControllerFactory create(dagger.internal.Provider<FileStore> fileStoreProvider) {
        return new FileVaultControllerFactory(fileStoreProvider);
    }

    /**
     * Usable directly when a FileStore is already at hand.
     */
    public static FileVaultController newInstance(FileStore fileStore) {
        return new FileVaultController(fileStore);
    }

    @Override
    public FileVaultController get() {
        return newInstance(fileStoreProvider.get());
    }
}
