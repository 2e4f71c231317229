/*
 * Stores byte blobs in the Room table SNBlobEntity, keyed by a text key and tagged with a
 * timestamp and a versionCode. Each public operation runs one SQL statement through
 * performBlocking on the database. Reads are marked read-only without a transaction, and writes
 * run inside a transaction. The companion helpers do the prepare, bind, step and close work, and
 * each closes its statement in a finally block so it is released even when binding or stepping
 * throws.
 */
package com.zennetec.mobilesky.utils

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass as Descriptor

class SnBlobDao(
    private val __db: RoomDatabase,
) : BlobStore() {
    /**
     * Shared by every put call through insertEntity in the companion.
     */
    private val insertAdapter: EntityInsertAdapter<BlobEntity> = BlobInsertAdapter()

    private class BlobInsertAdapter : EntityInsertAdapter<BlobEntity>() {
        // OR REPLACE overwrites a row that conflicts on a unique or primary-key column instead of
        // failing the insert.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `SNBlobEntity` (`key`,`value`,`timestamp`,`versionCode`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: BlobEntity) {
            // Bind indexes are 1-based and follow the column order in the INSERT statement.
            statement.bindText(index = 1, value = entity.key)
            statement.bindBlob(index = 2, value = entity.value)
            statement.bindLong(index = 3, value = entity.timestamp)
            // SQLite binds integers as 64-bit, so the Int versionCode is widened.
            statement.bindLong(index = 4, value = entity.versionCode.toLong())
        }
    }

    override fun deleteLikePrefix(keyPrefix: String) {
        // keyPrefix goes to LIKE unchanged, so the caller must include the wildcard. For example,
        // "cache%" removes keys that start with "cache". A '_' in the prefix also acts as a
        // single-character wildcard, and a prefix with no wildcard matches only the whole key.
        performBlocking(__db, false, true) { connection ->
            deleteByKeyPrefix(
                "DELETE FROM SNBlobEntity WHERE `key` LIKE ?",
                keyPrefix,
                connection,
            )
        }
    }

    override fun getKeys(): List<String> {
        return performBlocking(__db, true, false) { connection ->
            queryAllKeys(
                "SELECT `key` FROM SNBlobEntity",
                connection,
            )
        }
    }

    /**
     * Both key and versionCode must match, so a blob stored under an older versionCode reads as
     * null here.
     */
    override operator fun get(key: String, versionCode: Int): ByteArray? {
        return performBlocking(__db, true, false) { connection ->
            queryBlobByKeyAndVersion(
                "SELECT value FROM SNBlobEntity WHERE `key` = ? AND versionCode = ?",
                key,
                versionCode,
                connection,
            )
        }
    }

    override fun put(snBlobEntity: BlobEntity) {
        performBlocking(__db, false, true) { connection ->
            insertEntity(this, snBlobEntity, connection)
        }
    }

    override fun clear() {
        performBlocking(__db, false, true) { connection ->
            deleteAll(
                "Delete FROM SNBlobEntity",
                connection,
            )
        }
    }

    override fun delete(key: String) {
        performBlocking(__db, false, true) { connection ->
            deleteByKey(
                "Delete FROM SNBlobEntity where `key` = ?",
                key,
                connection,
            )
        }
    }

    /**
     * Despite the parameter name, IN matches whole keys exactly, not prefixes.
     */
    override fun deleteKeys(keyPrefixes: List<String>) {
        val sql =
            buildString {
                append("DELETE FROM SNBlobEntity WHERE `key` IN (")
                // Adds one '?' per key, separated by commas. For example, three keys give "IN
                // (?,?,?)".
                appendPlaceholders(this, keyPrefixes.size)
                append(")")
            }

        performBlocking(__db, false, true) { connection ->
            deleteByKeys(
                sql,
                keyPrefixes,
                connection,
            )
        }
    }

    /**
     * The comparison is strict, so a row whose timestamp equals the argument is kept.
     */
    override fun deleteOlderThan(timestamp: Long) {
        performBlocking(__db, false, true) { connection ->
            deleteOlderThan(
                "Delete FROM SNBlobEntity where timestamp < ?",
                timestamp,
                connection,
            )
        }
    }

    /**
     * A key with no row leaves the table unchanged.
     */
    override fun updateTimestamp(key: String, timestamp: Long) {
        performBlocking(__db, false, true) { connection ->
            updateTimestampForKey(
                "UPDATE SNBlobEntity SET timestamp = ? WHERE `key` = ?",
                timestamp,
                key,
                connection,
            )
        }
    }
    companion object {
        /**
         * Returns an empty list.
         */
        fun getDependencies(): List<Descriptor<*>> = emptyList()

        private fun deleteByKeys(
            sql: String,
            keys: List<String>,
            connection: SQLiteConnection,
        ) {
            val statement = connection.prepare(sql)
            try {
                var argIndex = 1
                // argIndex starts at 1 and advances once per key, which lines each key up with the
                // placeholder that deleteKeys generated for it.
                keys.forEach { statement.bindText(argIndex++, it) }
                // One step is enough for a write statement, because it returns no rows.
                statement.step()
            } finally {
                statement.close()
            }
        }

        private fun deleteOlderThan(
            sql: String,
            timestamp: Long,
            connection: SQLiteConnection,
        ) {
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, timestamp)
                statement.step()
            } finally {
                statement.close()
            }
        }

        private fun updateTimestampForKey(
            sql: String,
            timestamp: Long,
            key: String,
            connection: SQLiteConnection,
        ) {
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, timestamp)
                statement.bindText(2, key)
                statement.step()
            } finally {
                statement.close()
            }
        }

        private fun deleteByKeyPrefix(
            sql: String,
            keyPrefix: String,
            connection: SQLiteConnection,
        ) {
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, keyPrefix)
                statement.step()
            } finally {
                statement.close()
            }
        }

        private fun queryAllKeys(
            sql: String,
            connection: SQLiteConnection,
        ): List<String> {
            val statement = connection.prepare(sql)
            val keys = mutableListOf<String>()
            try {
                // step returns false once the rows run out, and each row contributes the text in
                // column 0.
                while (statement.step()) {
                    keys.add(statement.getText(0))
                }
            } finally {
                statement.close()
            }
            return keys
        }

        private fun queryBlobByKeyAndVersion(
            sql: String,
            key: String,
            versionCode: Int,
            connection: SQLiteConnection,
        ): ByteArray? {
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, key)
                statement.bindLong(2, versionCode.toLong())
                // A false step means no row matched. A SQL NULL value is also returned as null
                // rather than read as an empty blob.
                return if (statement.step() &&
                    !statement.isNull(0)
                ) {
                    statement.getBlob(0)
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        private fun insertEntity(
            dao: SnBlobDao,
            entity: BlobEntity,
            connection: SQLiteConnection,
        ) {
            // The companion reaches the instance's private adapter through the dao passed in.
            dao.insertAdapter.insert(connection = connection, entity = entity)
        }

        private fun deleteAll(
            sql: String,
            connection: SQLiteConnection,
        ) {
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }

        private fun deleteByKey(
            sql: String,
            key: String,
            connection: SQLiteConnection,
        ) {
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, key)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
