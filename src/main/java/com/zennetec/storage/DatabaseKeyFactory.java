/*
 * Turns a SecureDbKeyProvider into the database key string through
 * StorageModule.provideDatabaseKey. A null key is rejected with NullPointerException.
 */
package com.zennetec.storage;

public final class DatabaseKeyFactory implements dagger.internal.Factory<String> {
    private final dagger.internal.Provider<SecureDbKeyProvider> secureDbKeyProvider;
    private final StorageModule storageModule;

    public DatabaseKeyFactory(StorageModule storageModule, dagger.internal.Provider<SecureDbKeyProvider> secureDbKeyProvider) {
        this.storageModule = storageModule;
        this.secureDbKeyProvider = secureDbKeyProvider;
    }

    public static DatabaseKeyFactory create(StorageModule storageModule, dagger.internal.Provider<SecureDbKeyProvider> secureDbKeyProvider) {
        return new DatabaseKeyFactory(storageModule, secureDbKeyProvider);
    }

    public static String newInstance(StorageModule storageModule, SecureDbKeyProvider secureDbKeyProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideDatabaseKey(secureDbKeyProvider));
    }

    @Override
    public String get() {
        // Nothing is cached here: every get() pulls a SecureDbKeyProvider and recomputes the key.
        // In DatabaseComponent that provider is unscoped, so each call also builds a new key
        // provider.
        return newInstance(this.storageModule, this.secureDbKeyProvider.get());
    }
}
