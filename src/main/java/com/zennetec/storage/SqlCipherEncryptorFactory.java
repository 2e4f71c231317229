/*
 * Creates a SqlCipherEncryptor from a UtilityDatabase and a key string by calling the constructor
 * directly. No null check is applied to the result.
 */
package com.zennetec.storage;

public final class SqlCipherEncryptorFactory implements dagger.internal.Factory<SqlCipherEncryptor> {
    private final dagger.internal.Provider<UtilityDatabase> databaseProvider;
    private final dagger.internal.Provider<String> keyProvider;

    public SqlCipherEncryptorFactory(dagger.internal.Provider<UtilityDatabase> databaseProvider, dagger.internal.Provider<String> keyProvider) {
        this.databaseProvider = databaseProvider;
        this.keyProvider = keyProvider;
    }

    public static SqlCipherEncryptorFactory create(dagger.internal.Provider<UtilityDatabase> databaseProvider, dagger.internal.Provider<String> keyProvider) {
        return new SqlCipherEncryptorFactory(databaseProvider, keyProvider);
    }

    public static SqlCipherEncryptor newInstance(UtilityDatabase utilityDatabase, String key) {
        return new SqlCipherEncryptor(utilityDatabase, key);
    }

    @Override
    public SqlCipherEncryptor get() {
        // The key is pulled on every call. In DatabaseComponent that key provider is unscoped and
        // recomputes the key through a new SecureDbKeyProvider.
        return newInstance(this.databaseProvider.get(), this.keyProvider.get());
    }
}
