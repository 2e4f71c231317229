/*
 * Derives the temporary directory from the file vault directory through
 * StorageModule.provideTempDirectory. The temp location therefore follows whatever vault directory
 * the provider yields.
 */
package com.zennetec.storage;

import java.io.File;

public final class DirectoryFactory implements dagger.internal.Factory<File> {
    private final dagger.internal.Provider<File> fileVaultDirProvider;
    private final StorageModule storageModule;

    public DirectoryFactory(StorageModule storageModule, dagger.internal.Provider<File> fileVaultDirProvider) {
        this.storageModule = storageModule;
        this.fileVaultDirProvider = fileVaultDirProvider;
    }

    public static DirectoryFactory create(StorageModule storageModule, dagger.internal.Provider<File> fileVaultDirProvider) {
        return new DirectoryFactory(storageModule, fileVaultDirProvider);
    }

    public static File newInstance(StorageModule storageModule, File file) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideTempDirectory(file));
    }

    @Override
    public File get() {
        // The vault directory is resolved on each call. DatabaseComponent wraps this factory in
        // DoubleCheck, so it runs at most once per component.
        return newInstance(this.storageModule, this.fileVaultDirProvider.get());
    }
}
