/*
 * Builds SqlDatabase.DatabaseHelper instances for a caller-chosen database name and version. The
 * Context, cursor factory and error handler come from providers. openHelperConfig resolves those
 * three providers on each call and passes them with the name and version to the static
 * newOpenHelperConfig. No database key or hook is involved here.
 */
package com.zennetec.storage;

import android.content.Context;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class SqlOpenHelperProvider {
    private final dagger.internal.Provider<Context> contextProvider;
    private final dagger.internal.Provider<SQLiteDatabase.CursorFactory> cursorFactoryProvider;
    private final dagger.internal.Provider<DatabaseErrorHandler> errorHandlerProvider;

    public SqlOpenHelperProvider(dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<SQLiteDatabase.CursorFactory> cursorFactoryProvider, dagger.internal.Provider<DatabaseErrorHandler> errorHandlerProvider) {
        this.contextProvider = contextProvider;
        this.cursorFactoryProvider = cursorFactoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SqlOpenHelperProvider create(dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<SQLiteDatabase.CursorFactory> cursorFactoryProvider, dagger.internal.Provider<DatabaseErrorHandler> errorHandlerProvider) {
        return new SqlOpenHelperProvider(contextProvider, cursorFactoryProvider, errorHandlerProvider);
    }

    public static SqlDatabase.DatabaseHelper newOpenHelperConfig(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version, DatabaseErrorHandler databaseErrorHandler) {
        // Argument order follows the DatabaseHelper constructor: context, name, cursor factory,
        // version, error handler.
        return new SqlDatabase.DatabaseHelper(context, name, cursorFactory, version, databaseErrorHandler);
    }

    public SqlDatabase.DatabaseHelper openHelperConfig(String name, int version) {
        // Every call pulls the providers again. The cursor factory is scoped in DatabaseComponent,
        // but the error handler is new each time.
        return newOpenHelperConfig(this.contextProvider.get(), name, this.cursorFactoryProvider.get(), version, this.errorHandlerProvider.get());
    }
}
