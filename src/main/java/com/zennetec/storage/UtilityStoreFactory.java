package com.zennetec.storage;

/**
 * Builds SqlCipherEncryptor from the utility database and a key string. The instance is new on
 * each get.
 */
public final class UtilityStoreFactory implements lw.Factory<SqlCipherEncryptor> {
    private final lw.Provider<UtilityDatabase> databaseProvider;
    private final lw.Provider<String> nameProvider;

    public UtilityStoreFactory(lw.Provider<UtilityDatabase> provider, lw.Provider<String> provider2) {
        this.databaseProvider = provider;
        this.nameProvider = provider2;
    }

    public static UtilityStoreFactory create(lw.Provider<UtilityDatabase> provider, lw.Provider<String> provider2) {
        return new UtilityStoreFactory(provider, provider2);
    }

    public static SqlCipherEncryptor newInstance(UtilityDatabase utilityDatabase, String str) {
        return new SqlCipherEncryptor(utilityDatabase, str);
    }

    @Override
    public SqlCipherEncryptor get() {
        // The key string is fetched on each get, so it reflects the current output of the key
        // provider.
        return newInstance(this.databaseProvider.get(), this.nameProvider.get());
    }
}
