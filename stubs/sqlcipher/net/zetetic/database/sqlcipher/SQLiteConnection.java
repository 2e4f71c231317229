// Host stand-in for SQLCipher: the connection a SQLiteDatabaseHook gets; runs its SQL on the real (plain SQLite) database.
package net.zetetic.database.sqlcipher;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.regex.Pattern;

/**
 * The SQL and its arguments go to the database as given. There is no SQLCipher licence here, so a
 * licence statement ({@code PRAGMA cipher_license}) is always refused; SQLCipher's own functions
 * (such as {@code sqlcipher_vle_key}) do not exist in plain SQLite, which reports them itself.
 */
public final class SQLiteConnection {
    private static final Pattern LICENSE = Pattern.compile(
            "^\\s*PRAGMA\\s+(\\w+\\.)?cipher_license\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final SupportSQLiteDatabase db;

    SQLiteConnection(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /** Throws when sql is a licence statement: the stand-in has no licence and grants none. */
    static void refuseLicense(String sql) {
        if (sql != null && LICENSE.matcher(sql).matches()) {
            throw new SQLiteException("SQLCipher licence refused: this host stand-in for SQLCipher has no licensed"
                    + " SQLCipher, so PRAGMA cipher_license never succeeds");
        }
    }

    public void execute(String sql, Object[] bindArgs, CancellationSignal cancellationSignal) {
        refuseLicense(sql);
        if (cancellationSignal != null) cancellationSignal.throwIfCanceled();
        db.execSQL(sql, bindArgs == null ? new Object[0] : bindArgs);
    }

    /** Returns the first column of the first row, or null when there is no row. */
    public String executeForString(String sql, Object[] bindArgs, CancellationSignal cancellationSignal) {
        refuseLicense(sql);
        if (cancellationSignal != null) cancellationSignal.throwIfCanceled();
        try (Cursor cursor = db.query(sql, bindArgs == null ? new Object[0] : bindArgs)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
