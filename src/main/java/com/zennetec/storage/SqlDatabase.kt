package com.zennetec.storage

import android.content.Context
import android.database.Cursor
import javax.inject.Inject
import logging.Logger
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

/** A wrapper around a SQL database opened through a [DatabaseFactory] */
class SqlDatabase @Inject constructor(
    private val supportHelperFactory: DatabaseFactory
) {

    /**
     * Exception which is thrown when the database hasn't been connected.
     */
    class NotConnectedException : Exception()

    /**
     * Null until connect is called; every query goes through ensureConnected and throws while this
     * is null.
     */
    private var helper: DatabaseHelper? = null

    /**
     * method for connecting the wrapped database and keeping a reference to it
     *
     * A previously connected database is closed first.
     *
     * @param path path of the desired database
     * @param version the database version
     */
    fun connect(path: String, version: Int) {
        // Closing the earlier helper first keeps two open handles from pointing at databases after
        // a reconnect.
        helper?.close()

        helper = supportHelperFactory.openDatabase(
            name = path,
            version = version
        )
    }


    /**
     * Returns null without doing anything when connect was never called; the helper is kept after
     * deletion, so later calls reopen it at the same path.
     */
    fun deleteDatabase() = helper?.dropDatabase()

    /** Closes the connected database; later queries throw [NotConnectedException] until connect. */
    fun disconnect() {
        helper?.close()
        helper = null
    }

    /**
     * Passes the connected [SQLiteOpenHelper] to the block and returns the result of the block.
     *
     * @param block block to execute with a [SQLiteOpenHelper]
     * @return the resulting value of the block
     *
     * @throws [NotConnectedException] if this instance hasn't been connected to yet or the block returned null
     */
    fun <T> ensureConnected(block: SQLiteOpenHelper.() -> T): T {
        // A block that returns null is reported as NotConnectedException, the same as having no
        // helper.
        return helper?.block() ?: throw NotConnectedException()
    }

    fun queryCursor(sql: String): Cursor = ensureConnected { this.readableDatabase.query(sql) }

    fun executeStatement(sql: String) = ensureConnected { this.writableDatabase.execSQL(sql) }

    class DatabaseHelper(
        private val context: Context,
        private val name: String,
        factory: SQLiteDatabase.CursorFactory,
        version: Int,
        errorHandler: DatabaseErrorHandler
    ) : SQLiteOpenHelper(context, name, factory, version, errorHandler) {

        override fun onCreate(database: SQLiteDatabase) {
            Logger.debug("Creating database: $name")
        }

        override fun onUpgrade(database: SQLiteDatabase, version: Int, newVersion: Int) {
            Logger.debug("Upgrading database: $name from $version to $newVersion")
        }

        fun dropDatabase() {
            Logger.log("before dropping database $name, exists: ${context.getDatabasePath(name).exists()}")
            // The helper must be closed before the file is deleted, so no open handle keeps
            // writing to it.
            close()
            context.getDatabasePath(name).delete()
            Logger.log("after dropping database $name, exists: ${context.getDatabasePath(name).exists()}")
        }
    }
}
