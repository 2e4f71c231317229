package com.zennetec.storage;

/**
 * Adapts SqlOpenHelperProvider to the DatabaseFactory interface by passing the name and version
 * straight through.
 */
public final class OpenHelperProvider implements DatabaseFactory {
    private final SqlOpenHelperProvider configProvider;

    OpenHelperProvider(SqlOpenHelperProvider sqlOpenHelperProvider) {
        this.configProvider = sqlOpenHelperProvider;
    }

    /**
     * Returns a provider that always yields this one adapter instance.
     */
    public static dagger.internal.Provider<DatabaseFactory> create(SqlOpenHelperProvider sqlOpenHelperProvider) {
        return dagger.internal.InstanceFactory.create(new OpenHelperProvider(sqlOpenHelperProvider));
    }

    @Override
    public SqlDatabase.DatabaseHelper openDatabase(String str, int i) {
        return this.configProvider.openHelperConfig(str, i);
    }
}
