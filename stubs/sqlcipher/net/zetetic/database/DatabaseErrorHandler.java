// Host stand-in for SQLCipher (net.zetetic:sqlcipher-android): the error handler a SQLiteOpenHelper reports corruption to.
package net.zetetic.database;

import android.database.sqlite.SQLiteException;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public interface DatabaseErrorHandler {
    void onCorruption(SQLiteDatabase db, SQLiteException exception);
}
