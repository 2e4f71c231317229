// Host stand-in for SQLCipher: the hook run on each opened connection, before (preKey) and after (postKey) the key.
package net.zetetic.database.sqlcipher;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteConnection connection);

    void postKey(SQLiteConnection connection);
}
