package com.zennetec.storage;

/**
 * Exposes SqlCipherEncryptor as the Encryptor that the file vault uses, through StorageModule.
 */
public final class UtilityDatabaseFactory2 implements lw.Factory<Encryptor> {
    private final StorageModule moduleProvider;
    private final lw.Provider<SqlCipherEncryptor> utilityProvider;

    public UtilityDatabaseFactory2(StorageModule storageModule, lw.Provider<SqlCipherEncryptor> provider) {
        this.moduleProvider = storageModule;
        this.utilityProvider = provider;
    }

    public static UtilityDatabaseFactory2 create(StorageModule storageModule, lw.Provider<SqlCipherEncryptor> provider) {
        return new UtilityDatabaseFactory2(storageModule, provider);
    }

    public static Encryptor newInstance(StorageModule storageModule, SqlCipherEncryptor sqlCipherEncryptor) {
        // Null from provideSqlCipherEncryptor fails here with an exception.
        return lw.Preconditions.checkNotNullFromProvides(storageModule.provideSqlCipherEncryptor(sqlCipherEncryptor));
    }

    @Override
    public Encryptor get() {
        return newInstance(this.moduleProvider, this.utilityProvider.get());
    }
}
