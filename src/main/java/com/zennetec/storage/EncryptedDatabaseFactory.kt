/*
 * Builds Room databases that open through the injected SQLCipher helper factory, with main-thread
 * queries allowed and a callback that checks FIPS status on every open. openDatabase chains
 * createBuilder and buildDatabase. buildDatabase forces the first open with a probe query and, on
 * an SQLite failure, deletes the file and builds once more. The injected StorageCallback is
 * signalled as soon as the factory is constructed.
 */
package com.zennetec.storage

import android.content.Context
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteException
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.CrashLogger
import javax.inject.Inject
import logging.Logging
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class EncryptedDatabaseFactory @Inject constructor(
    private val context: Context,
    private val factory: SupportOpenHelperFactory,
    initializer: StorageCallback,
    private val crashLogger: CrashLogger
) {

    init {
        initializer.onComplete()
    }

    fun <E : RoomDatabase> openDatabase(
        clazz: Class<E>,
        name: String,
        vararg migrations: Migration
    ): E {
        return buildDatabase(name,
            createBuilder(clazz, name).addMigrations(*migrations))
    }

    /**
     * Room opens the file lazily, so the SELECT 1 probe makes a wrong key or damaged file fail
     * here rather than at first use. On SQLiteException the stored data is discarded: the file is
     * deleted and the rebuilt instance is returned without a second probe.
     */
    fun <E : RoomDatabase> buildDatabase(name: String, builder: RoomDatabase.Builder<E>): E {
        var built: E? = null
        return try {
            builder
                .build()
                .also { built = it; it.query("SELECT 1", null).close() }
        } catch (e: SQLiteException) {
            // Closes the half-opened instance before its file is deleted.
            built?.close()
            Logging.instance.error(e, "About to delete database $name")
            context.deleteDatabase(name)
            Logging.instance.warn("About to build database $name again")
            return builder.build() //TODO If this fails again, application would have a crash anyway
        }
    }

    fun <E : RoomDatabase> createBuilder(clazz: Class<E>, name: String): RoomDatabase.Builder<E> {
        return Room.databaseBuilder(context, clazz, name)
            .allowMainThreadQueries()
            .openHelperFactory(factory)
            .addCallback(object : RoomDatabase.Callback() {
                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)

                    // The status only goes to the crash logger or the log; a value other than "1"
                    // does not stop the open.
                    val cursor = db.query("PRAGMA cipher_fips_status;", emptyArray<Any>())
                    cursor.moveToFirst()
                    val isFipsEnabled = cursor.getString(0)
                    cursor.close()

                    if (isFipsEnabled != "1") {
                        crashLogger.recordException(
                            SQLiteCantOpenDatabaseException("SQLCipher FIPS mode is not enabled"))
                    } else {
                        Logging.instance.info("SQLCipher FIPS mode is enabled")
                    }
                }
            })
    }

    companion object {
        private val SQLITE_HEADER = "SQLite format ".toByteArray(charset = Charsets.UTF_8)
    }
}
