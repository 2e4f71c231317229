package com.zennetec.storage

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The preference database that uses Room.
 */
@Database(
    entities = [PersistentPreference::class],
    version = 1
)
abstract class PreferenceDatabase : RoomDatabase() {
    /**
     * Room generates the implementation of this DAO accessor.
     */
    abstract fun preferenceDao(): PreferenceDao
}
