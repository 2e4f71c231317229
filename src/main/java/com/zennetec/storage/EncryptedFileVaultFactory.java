/*
 * Builds an EncryptedFileVault from an Encryptor, the background lifecycle observer, a Base64
 * encoder, a vault directory and a temp directory. Each get() resolves all five providers and
 * calls the constructor directly, so there is no null check on the result. In DatabaseComponent
 * the encoder is the line-wrapping one and the directories come from FileFactory and
 * DirectoryFactory.
 */
package com.zennetec.storage;

import java.io.File;

public final class EncryptedFileVaultFactory implements dagger.internal.Factory<EncryptedFileVault> {
    private final dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> encoderProvider;
    private final dagger.internal.Provider<lifecycle.BackgroundLifecycleObserver> lifecycleObserverProvider;
    private final dagger.internal.Provider<File> vaultDirProvider;
    private final dagger.internal.Provider<File> tempDirProvider;
    private final dagger.internal.Provider<Encryptor> encryptorProvider;

    /**
     * Both directory parameters are File, so swapping vaultDirProvider and tempDirProvider still
     * compiles but sends vault contents to the wrong place. Keep the order vault, then temp.
     */
    public EncryptedFileVaultFactory(dagger.internal.Provider<Encryptor> encryptorProvider, dagger.internal.Provider<lifecycle.BackgroundLifecycleObserver> lifecycleObserverProvider, dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> encoderProvider, dagger.internal.Provider<File> vaultDirProvider, dagger.internal.Provider<File> tempDirProvider) {
        this.encryptorProvider = encryptorProvider;
        this.lifecycleObserverProvider = lifecycleObserverProvider;
        this.encoderProvider = encoderProvider;
        this.vaultDirProvider = vaultDirProvider;
        this.tempDirProvider = tempDirProvider;
    }

    public static EncryptedFileVaultFactory create(dagger.internal.Provider<Encryptor> encryptorProvider, dagger.internal.Provider<lifecycle.BackgroundLifecycleObserver> lifecycleObserverProvider, dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> encoderProvider, dagger.internal.Provider<File> vaultDirProvider, dagger.internal.Provider<File> tempDirProvider) {
        return new EncryptedFileVaultFactory(encryptorProvider, lifecycleObserverProvider, encoderProvider, vaultDirProvider, tempDirProvider);
    }

    public static EncryptedFileVault newInstance(Encryptor encryptor, lifecycle.BackgroundLifecycleObserver backgroundLifecycleObserver, SecureDbKeyProvider.Base64Encoder base64Encoder, File vaultDir, File tempDir) {
        return new EncryptedFileVault(encryptor, backgroundLifecycleObserver, base64Encoder, vaultDir, tempDir);
    }

    @Override
    public EncryptedFileVault get() {
        // The Encryptor provider is unscoped in DatabaseComponent, so each vault gets a fresh
        // encryptor over the shared utility database.
        return newInstance(this.encryptorProvider.get(), this.lifecycleObserverProvider.get(), this.encoderProvider.get(), this.vaultDirProvider.get(), this.tempDirProvider.get());
    }
}
