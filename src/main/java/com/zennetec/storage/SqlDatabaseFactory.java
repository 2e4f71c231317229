/*
 * Creates a new SqlDatabase around a DatabaseFactory taken from the injected provider; get()
 * resolves that factory each time and passes it to provideDatabase, so each request builds a
 * separate SqlDatabase object.
 */
package com.zennetec.storage;

public final class SqlDatabaseFactory implements dagger.internal.Factory<SqlDatabase> {
    private final dagger.internal.Provider<DatabaseFactory> databaseFactoryProvider;

    public SqlDatabaseFactory(dagger.internal.Provider<DatabaseFactory> databaseFactoryProvider) {
        this.databaseFactoryProvider = databaseFactoryProvider;
    }

    public static SqlDatabaseFactory create(dagger.internal.Provider<DatabaseFactory> databaseFactoryProvider) {
        return new SqlDatabaseFactory(databaseFactoryProvider);
    }

    /**
     * Usable without a provider when a DatabaseFactory is already available.
     */
    public static SqlDatabase provideDatabase(DatabaseFactory databaseFactory) {
        return new SqlDatabase(databaseFactory);
    }

    @Override
    public SqlDatabase get() {
        return provideDatabase(databaseFactoryProvider.get());
    }
}
