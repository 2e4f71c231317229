// Host stand-in for SQLCipher: an open helper over the framework's SQLiteOpenHelper (plain SQLite, no key, no hook).
package net.zetetic.database.sqlcipher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import net.zetetic.database.DatabaseErrorHandler;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper framework;
    private SQLiteDatabase wrapped;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        android.database.sqlite.SQLiteDatabase.CursorFactory frameworkFactory = factory == null ? null
                : (db, driver, editTable, query) -> factory.newCursor(
                        wrap(db), new SQLiteDatabase.Driver(driver), editTable, new SQLiteQuery(query));
        // The framework handler gets no exception, so the one passed on is made here with a fixed
        // message; SQLCipher's own handler receives the exception that reported the corruption.
        android.database.DatabaseErrorHandler frameworkHandler = errorHandler == null ? null
                : db -> errorHandler.onCorruption(wrap(db),
                        new SQLiteDatabaseCorruptException("database corruption reported while opening " + name));
        framework = new android.database.sqlite.SQLiteOpenHelper(context, name, frameworkFactory, version,
                frameworkHandler) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }
        };
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (wrapped == null || wrapped.framework != db) wrapped = new SQLiteDatabase(db);
        return wrapped;
    }

    public SQLiteDatabase getWritableDatabase() {
        return wrap(framework.getWritableDatabase());
    }

    public SQLiteDatabase getReadableDatabase() {
        return wrap(framework.getReadableDatabase());
    }

    public synchronized void close() {
        framework.close();
        wrapped = null;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
