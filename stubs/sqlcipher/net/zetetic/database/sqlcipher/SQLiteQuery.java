// Host stand-in for SQLCipher: a compiled query handed to a CursorFactory (wraps the framework's query).
package net.zetetic.database.sqlcipher;

public final class SQLiteQuery {
    final android.database.sqlite.SQLiteQuery framework;

    SQLiteQuery(android.database.sqlite.SQLiteQuery framework) {
        this.framework = framework;
    }
}
