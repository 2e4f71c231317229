// Host stand-in for SQLCipher: the cursor a CursorFactory makes, the framework's SQLiteCursor over the same query.
package net.zetetic.database.sqlcipher;

public class SQLiteCursor extends android.database.sqlite.SQLiteCursor {
    public SQLiteCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        super(((SQLiteDatabase.Driver) driver).framework, editTable, query.framework);
    }
}
