/*
 * Presents the EncryptedFileVault as a FileStore through StorageModule.provideFileVault. A null
 * from the module throws NullPointerException.
 */
package com.zennetec.storage;

public final class FileVaultFactory implements dagger.internal.Factory<FileStore> {
    private final dagger.internal.Provider<EncryptedFileVault> fileVaultProvider;
    private final StorageModule storageModule;

    public FileVaultFactory(StorageModule storageModule, dagger.internal.Provider<EncryptedFileVault> fileVaultProvider) {
        this.storageModule = storageModule;
        this.fileVaultProvider = fileVaultProvider;
    }

    public static FileVaultFactory create(StorageModule storageModule, dagger.internal.Provider<EncryptedFileVault> fileVaultProvider) {
        return new FileVaultFactory(storageModule, fileVaultProvider);
    }

    public static FileStore newInstance(StorageModule storageModule, EncryptedFileVault encryptedFileVault) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideFileVault(encryptedFileVault));
    }

    @Override
    public FileStore get() {
        // Each call builds a new vault from its provider. DatabaseComponent scopes this factory,
        // so the vault and FileStore are created once per component.
        return newInstance(this.storageModule, this.fileVaultProvider.get());
    }
}
