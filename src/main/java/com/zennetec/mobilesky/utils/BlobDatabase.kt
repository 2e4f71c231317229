package com.zennetec.mobilesky.utils

import androidx.room.RoomDatabase

/**
 * Room database of cached blobs (the `SNBlobEntity` table, schema version 2 after
 * EnvironmentMigrations.blobMigration1To2); AppModule wraps its store in a size-bounded CacheStore.
 */
abstract class BlobDatabase : RoomDatabase() {
    abstract fun getStore(): BlobStore
}
