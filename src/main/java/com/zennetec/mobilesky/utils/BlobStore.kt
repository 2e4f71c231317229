/*
 * Defines a keyed byte-blob store with version-checked reads and deletion by key, age or prefix.
 * deleteAllExceptPrefixes deletes every key that matches none of the given prefixes, so with no
 * prefixes it deletes all keys.
 */
package com.zennetec.mobilesky.utils

abstract class BlobStore {
    abstract fun put(snBlobEntity: BlobEntity)
    abstract fun get(key: String, versionCode: Int): ByteArray?
    abstract fun clear()
    abstract fun delete(key: String)
    abstract fun deleteOlderThan(timestamp: Long)
    abstract fun deleteLikePrefix(keyPrefix: String)
    abstract fun deleteKeys(keyPrefixes: List<String>)
    abstract fun getKeys(): List<String>
    abstract fun updateTimestamp(key: String, timestamp: Long)

    fun deleteAllExceptPrefixes(vararg keyPrefixes: String) {
        deleteKeys(getKeys().filter { key -> keyPrefixes.none { key.startsWith(it) } })
    }

    fun deleteByKeyPrefix(keyPrefix: String) {
        // "%" makes the prefix a LIKE pattern
        deleteLikePrefix("$keyPrefix%")
    }
}
