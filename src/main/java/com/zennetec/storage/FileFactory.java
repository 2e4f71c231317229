/*
 * Maps the base directory to the file vault directory through
 * StorageModule.provideFileVaultDirectory. A null result throws NullPointerException.
 */
package com.zennetec.storage;

import java.io.File;

public final class FileFactory implements dagger.internal.Factory<File> {
    private final dagger.internal.Provider<File> baseDirProvider;
    private final StorageModule storageModule;

    public FileFactory(StorageModule storageModule, dagger.internal.Provider<File> baseDirProvider) {
        this.storageModule = storageModule;
        this.baseDirProvider = baseDirProvider;
    }

    public static FileFactory create(StorageModule storageModule, dagger.internal.Provider<File> baseDirProvider) {
        return new FileFactory(storageModule, baseDirProvider);
    }

    public static File newInstance(StorageModule storageModule, File file) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideFileVaultDirectory(file));
    }

    @Override
    public File get() {
        // Unscoped, so the directory is recomputed per request. The temp directory derived from it
        // is scoped, however, and is fixed after first use.
        return newInstance(this.storageModule, this.baseDirProvider.get());
    }
}
