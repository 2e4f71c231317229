// Host stand-in for SQLCipher: the driver behind a query, handed to a CursorFactory (wraps the framework's driver).
package net.zetetic.database.sqlcipher;

public interface SQLiteCursorDriver {
}
