package com.zennetec.storage;

public final class SqlDatabaseFactory implements lw.e_2<SqlDatabase> {
    private final lw.k<DatabaseFactory> databaseFactoryProvider;

    public SqlDatabaseFactory(lw.k<DatabaseFactory> databaseFactoryProvider) {
        this.databaseFactoryProvider = databaseFactoryProvider;
    }

    public static SqlDatabaseFactory create(lw.k<DatabaseFactory> databaseFactoryProvider) {
        return new SqlDatabaseFactory(databaseFactoryProvider);
    }

    public static SqlDatabase provideDatabase(DatabaseFactory databaseFactory) {
        // Each call wraps the given factory in a new SqlDatabase.
        return new SqlDatabase(databaseFactory);
    }

    @Override
    public SqlDatabase get() {
        // The DatabaseFactory is read from its provider on each get().
        return provideDatabase(databaseFactoryProvider.get());
    }
}
