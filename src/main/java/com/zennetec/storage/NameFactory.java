package com.zennetec.storage;

/**
 * Provides the database key string that StorageModule derives from a SecureDbKeyProvider. It is
 * unscoped, so the key is recomputed on each get.
 */
public final class NameFactory implements lw.Factory<String> {
    private final lw.Provider<SecureDbKeyProvider> configProvider;
    private final StorageModule moduleProvider;

    public NameFactory(StorageModule storageModule, lw.Provider<SecureDbKeyProvider> provider) {
        this.moduleProvider = storageModule;
        this.configProvider = provider;
    }

    public static NameFactory create(StorageModule storageModule, lw.Provider<SecureDbKeyProvider> provider) {
        return new NameFactory(storageModule, provider);
    }

    public static String newInstance(StorageModule storageModule, SecureDbKeyProvider secureDbKeyProvider) {
        // The key must be non-null. A null result throws instead of reaching the open helper
        // factory or encryptor.
        return lw.Preconditions.checkNotNullFromProvides(storageModule.provideDatabaseKey(secureDbKeyProvider));
    }

    @Override
    public String get() {
        return newInstance(this.moduleProvider, this.configProvider.get());
    }
}
