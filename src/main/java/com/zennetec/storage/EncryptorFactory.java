/*
 * Exposes a SqlCipherEncryptor as the Encryptor type through
 * StorageModule.provideSqlCipherEncryptor. A null from the module throws NullPointerException.
 */
package com.zennetec.storage;

public final class EncryptorFactory implements dagger.internal.Factory<Encryptor> {
    private final StorageModule storageModule;
    private final dagger.internal.Provider<SqlCipherEncryptor> sqlCipherEncryptorProvider;

    public EncryptorFactory(StorageModule storageModule, dagger.internal.Provider<SqlCipherEncryptor> sqlCipherEncryptorProvider) {
        this.storageModule = storageModule;
        this.sqlCipherEncryptorProvider = sqlCipherEncryptorProvider;
    }

    public static EncryptorFactory create(StorageModule storageModule, dagger.internal.Provider<SqlCipherEncryptor> sqlCipherEncryptorProvider) {
        return new EncryptorFactory(storageModule, sqlCipherEncryptorProvider);
    }

    public static Encryptor newInstance(StorageModule storageModule, SqlCipherEncryptor sqlCipherEncryptor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideSqlCipherEncryptor(sqlCipherEncryptor));
    }

    @Override
    public Encryptor get() {
        // Nothing is cached: every call resolves a SqlCipherEncryptor, which in DatabaseComponent
        // means a new encryptor with a freshly pulled database key.
        return newInstance(this.storageModule, this.sqlCipherEncryptorProvider.get());
    }
}
