/*
 * Implements DatabaseFactory by forwarding openDatabase to SqlOpenHelperProvider.openHelperConfig.
 * create() wraps a single instance in InstanceFactory, so every get() returns that same object.
 */
package com.zennetec.storage;

public final class OpenHelperProvider implements DatabaseFactory {
    private final SqlOpenHelperProvider sqlOpenHelperProvider;

    OpenHelperProvider(SqlOpenHelperProvider sqlOpenHelperProvider) {
        this.sqlOpenHelperProvider = sqlOpenHelperProvider;
    }

    public static dagger.internal.Provider<DatabaseFactory> create(SqlOpenHelperProvider sqlOpenHelperProvider) {
        return dagger.internal.InstanceFactory.create(new OpenHelperProvider(sqlOpenHelperProvider));
    }

    @Override
    public SqlDatabase.DatabaseHelper openDatabase(String name, int version) {
        // Each call builds a new DatabaseHelper for the given name and version.
        return this.sqlOpenHelperProvider.openHelperConfig(name, version);
    }
}
