package com.zennetec.storage;

import java.io.File;

/**
 * Builds EncryptedFileVault. It takes two File providers: the first is the vault directory and the
 * second the temp directory, as wired in DatabaseComponent.
 */
public final class ConfigFactory implements dagger.internal.Factory<EncryptedFileVault> {
    private final dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> providerC;
    private final dagger.internal.Provider<lifecycle.BackgroundLifecycleObserver> providerB;
    private final dagger.internal.Provider<File> fileProvider;
    private final dagger.internal.Provider<File> fileProvider2;
    private final dagger.internal.Provider<Encryptor> providerA;

    /**
     * The parameter order is encryptor, observer, encoder, vault directory, temp directory.
     * Swapping the two File arguments compiles but mixes up the directories.
     */
    public ConfigFactory(dagger.internal.Provider<Encryptor> provider, dagger.internal.Provider<lifecycle.BackgroundLifecycleObserver> provider2, dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> provider3, dagger.internal.Provider<File> provider4, dagger.internal.Provider<File> provider5) {
        this.providerA = provider;
        this.providerB = provider2;
        this.providerC = provider3;
        this.fileProvider = provider4;
        this.fileProvider2 = provider5;
    }

    public static ConfigFactory create(dagger.internal.Provider<Encryptor> provider, dagger.internal.Provider<lifecycle.BackgroundLifecycleObserver> provider2, dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> provider3, dagger.internal.Provider<File> provider4, dagger.internal.Provider<File> provider5) {
        return new ConfigFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static EncryptedFileVault newInstance(Encryptor encryptor, lifecycle.BackgroundLifecycleObserver backgroundLifecycleObserver, SecureDbKeyProvider.Base64Encoder base64Encoder, File file, File file2) {
        return new EncryptedFileVault(encryptor, backgroundLifecycleObserver, base64Encoder, file, file2);
    }

    @Override
    public EncryptedFileVault get() {
        // All five dependencies are resolved at call time, and each get builds a new vault.
        return newInstance(this.providerA.get(), this.providerB.get(), this.providerC.get(), this.fileProvider.get(), this.fileProvider2.get());
    }
}
