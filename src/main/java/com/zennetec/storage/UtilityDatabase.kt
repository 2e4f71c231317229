package com.zennetec.storage

import androidx.room.RoomDatabase

/**
 * Room database (file "UtilityDB", one placeholder table) opened through the SQLCipher helper only
 * to run the cipher's file functions (SqlCipherEncryptor). Room builds [UtilityDatabase_Impl].
 */
abstract class UtilityDatabase : RoomDatabase()
