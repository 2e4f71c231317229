// Host stand-in for SQLCipher: a database opened by SQLiteOpenHelper, the framework's SQLite, unencrypted.
package net.zetetic.database.sqlcipher;

import android.database.Cursor;
import android.database.SQLException;

public final class SQLiteDatabase {
    /** Makes the cursor of each query; the app's factory makes a {@link SQLiteCursor}. */
    public interface CursorFactory {
        Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query);
    }

    /** The framework's driver, as a CursorFactory receives it. */
    static final class Driver implements SQLiteCursorDriver {
        final android.database.sqlite.SQLiteCursorDriver framework;

        Driver(android.database.sqlite.SQLiteCursorDriver framework) {
            this.framework = framework;
        }
    }

    final android.database.sqlite.SQLiteDatabase framework;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase framework) {
        this.framework = framework;
    }

    public Cursor query(String sql) {
        SQLiteConnection.refuseLicense(sql);
        return framework.rawQuery(sql, null);
    }

    public void execSQL(String sql) throws SQLException {
        SQLiteConnection.refuseLicense(sql);
        framework.execSQL(sql);
    }

    public boolean isDatabaseIntegrityOk() {
        return framework.isDatabaseIntegrityOk();
    }

    public boolean isDbLockedByCurrentThread() {
        return framework.isDbLockedByCurrentThread();
    }

    public boolean isReadOnly() {
        return framework.isReadOnly();
    }
}
