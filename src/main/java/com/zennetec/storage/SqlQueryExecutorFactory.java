/*
 * Creates a SqlQueryExecutor from a SqlDatabase and a JsonCursorFactory by calling the constructor
 * directly. No null check is applied to the result.
 */
package com.zennetec.storage;

public final class SqlQueryExecutorFactory implements dagger.internal.Factory<SqlQueryExecutor> {
    private final dagger.internal.Provider<JsonCursorFactory> jsonCursorFactoryProvider;
    private final dagger.internal.Provider<SqlDatabase> databaseProvider;

    public SqlQueryExecutorFactory(dagger.internal.Provider<SqlDatabase> databaseProvider, dagger.internal.Provider<JsonCursorFactory> jsonCursorFactoryProvider) {
        this.databaseProvider = databaseProvider;
        this.jsonCursorFactoryProvider = jsonCursorFactoryProvider;
    }

    public static SqlQueryExecutorFactory create(dagger.internal.Provider<SqlDatabase> databaseProvider, dagger.internal.Provider<JsonCursorFactory> jsonCursorFactoryProvider) {
        return new SqlQueryExecutorFactory(databaseProvider, jsonCursorFactoryProvider);
    }

    public static SqlQueryExecutor newInstance(SqlDatabase sqlDatabase, JsonCursorFactory jsonCursorFactory) {
        return new SqlQueryExecutor(sqlDatabase, jsonCursorFactory);
    }

    @Override
    public SqlQueryExecutor get() {
        // Each call resolves both providers. DatabaseComponent scopes this factory and the
        // JsonCursorFactory, so one executor and one SqlDatabase exist per component.
        return newInstance(this.databaseProvider.get(), this.jsonCursorFactoryProvider.get());
    }
}
