/*
 * Room generates the implementation of this abstract class, with one table for each of the six
 * listed preference entities, reached through preferenceDao.
 */
package com.zennetec.storage

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The preference database that uses Room.
 */
@Database(
    entities = [BooleanPreferenceEntity::class, IntPreference::class, StringPreference::class, LongPreferenceEntity::class, FloatPreference::class, StringSetPreference::class],
    version = 1
)
abstract class PreferenceDatabase : RoomDatabase() {
    abstract fun preferenceDao(): PreferenceDao
}
