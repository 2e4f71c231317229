/*
 * Room data access for the Scripts table, built on raw SQLiteConnection statements. Each public
 * method hands the work to a companion helper. Reads and the delete run blocking through
 * performBlocking, while saving and updating variables return RxRoom Completables that do the work
 * only when subscribed. Helpers that prepare a statement bind it by 1-based parameter index, step
 * it and close it in a finally block, so a failing bind or read does not leave the statement open.
 */
package com.zennetec.sdk.scripts

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import io.reactivex.rxjava3.core.Completable
import java.util.ArrayList

/**
 * Implements ScriptRepository on top of the given RoomDatabase, which supplies the connection for
 * each call.
 */
internal class ScriptDao(private val database: RoomDatabase) : ScriptRepository() {
    /**
     * Binds a ScriptEntity to the four placeholders in column order. Because of OR REPLACE, saving
     * an entity whose scriptEnvironment already exists overwrites that row rather than failing.
     */
    private class ScriptInsertAdapter : EntityInsertAdapter<ScriptEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Scripts` (`scriptEnvironment`,`version`,`script`,`scriptVariables`) VALUES (?,?,?,?)"

        /**
         * The nullable version and scriptVariables columns get an explicit bindNull, while
         * scriptEnvironment and script are non-null in the entity and are bound as text directly.
         */
        override fun bind(statement: SQLiteStatement, entity: ScriptEntity) {
            statement.bindText(1, entity.scriptEnvironment)
            val _tmpVersion: String? = entity.version
            if (_tmpVersion == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpVersion)
            }
            statement.bindText(3, entity.script)
            val _tmpScriptVariables: String? = entity.scriptVariables
            if (_tmpScriptVariables == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpScriptVariables)
            }
        }
    }

    /**
     * One adapter instance is shared by every saveScript call through insertScriptWith.
     */
    private val insertAdapter = ScriptInsertAdapter()

    /**
     * Runs with write access inside a transaction, removes every row and blocks the caller until
     * it is done.
     */
    override fun clearScripts() {
        performBlocking(
            database,
            false,
            true
        ) { _connection -> executeSql("DELETE FROM Scripts", _connection) }
    }

    /**
     * Read-only and outside a transaction; returns null when no row matches, and since
     * scriptEnvironment is the primary key at most one row can match.
     */
    override fun loadScript(scriptEnvironment: String): ScriptEntity? =
        performBlocking(
            database,
            true,
            false
        ) { _connection ->
            queryScript("SELECT * FROM Scripts WHERE scriptEnvironment = ?", scriptEnvironment, _connection)
        }

    /**
     * Returns null both when the environment has no row and when its scriptVariables column is
     * null, so callers cannot tell these cases apart.
     */
    override fun getScriptContent(scriptEnvironment: String): String? =
        performBlocking(
            database,
            true,
            false
        ) { _connection ->
            queryScriptVariables(
                "SELECT scriptVariables FROM Scripts WHERE scriptEnvironment = ?",
                scriptEnvironment,
                _connection
            )
        }

    /**
     * Reads every row through a read-only blocking call; an empty table yields an empty list.
     */
    override fun getAllScripts(): List<ScriptEntity> =
        performBlocking(
            database,
            true,
            false
        ) { _connection -> queryAllScripts("SELECT * FROM Scripts", _connection) }

    /**
     * Nothing is written until the Completable is subscribed, and each subscription runs the
     * insert again.
     */
    override fun saveScript(scripts: ScriptEntity): Completable = RxRoom.createCompletable(
        database,
        false,
        true
    ) { _connection ->
        insertScriptWith(this, scripts, _connection)
    }

    /**
     * Completes normally even when no row has that scriptEnvironment, because an UPDATE that
     * matches zero rows is not an error.
     */
    override fun updateScriptVars(scriptEnvironment: String, scriptVars: String): Completable = RxRoom.createCompletable(
        database,
        false,
        true
    ) { _connection ->
        updateVariablesWith("UPDATE Scripts SET scriptVariables = ? WHERE scriptEnvironment = ?", scriptVars, scriptEnvironment, _connection)
    }

    companion object {
        fun getEntities(): List<KClass<*>> = emptyList()

        internal fun executeSql(
            sql: String,
            connection: SQLiteConnection,
        ) {
            // A single step is enough for a statement that returns no rows, such as the DELETE
            // used by clearScripts.
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }

        internal fun queryScript(
            sql: String,
            scriptEnvironment: String,
            connection: SQLiteConnection,
        ): ScriptEntity? {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindText(1, scriptEnvironment)
                // Columns are looked up by name, so the column order of SELECT * does not matter,
                // and a missing column throws rather than reading the wrong field.
                val _columnIndexOfScriptEnvironment: Int = getColumnIndexOrThrow(_stmt, "scriptEnvironment")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfScript: Int = getColumnIndexOrThrow(_stmt, "script")
                val _columnIndexOfScriptVariables: Int = getColumnIndexOrThrow(_stmt, "scriptVariables")
                // Only the first row is read; with no row the result is null.
                val _result: ScriptEntity?
                if (_stmt.step()) {
                    val _tmpScriptEnvironment: String
                    _tmpScriptEnvironment = _stmt.getText(_columnIndexOfScriptEnvironment)
                    // Nullable columns are checked with isNull before getText, while non-null
                    // columns are read directly.
                    val _tmpVersion: String?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                    }
                    val _tmpScript: String
                    _tmpScript = _stmt.getText(_columnIndexOfScript)
                    val _tmpScriptVariables: String?
                    if (_stmt.isNull(_columnIndexOfScriptVariables)) {
                        _tmpScriptVariables = null
                    } else {
                        _tmpScriptVariables = _stmt.getText(_columnIndexOfScriptVariables)
                    }
                    _result = ScriptEntity(_tmpScriptEnvironment,_tmpVersion,_tmpScript,_tmpScriptVariables)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        internal fun queryScriptVariables(
            sql: String,
            scriptEnvironment: String,
            connection: SQLiteConnection,
        ): String? {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindText(1, scriptEnvironment)
                val _result: String?
                if (_stmt.step()) {
                    // Index 0 is the only column because the query selects just scriptVariables.
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        internal fun queryAllScripts(
            sql: String,
            connection: SQLiteConnection,
        ): List<ScriptEntity> {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                val _columnIndexOfScriptEnvironment: Int = getColumnIndexOrThrow(_stmt, "scriptEnvironment")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfScript: Int = getColumnIndexOrThrow(_stmt, "script")
                val _columnIndexOfScriptVariables: Int = getColumnIndexOrThrow(_stmt, "scriptVariables")
                // Stays empty when the table has no rows; otherwise one ScriptEntity is added per
                // row, in the order SQLite returns them.
                val _result: MutableList<ScriptEntity> = ArrayList<ScriptEntity>()
                while (_stmt.step()) {
                    val _item: ScriptEntity
                    val _tmpScriptEnvironment: String
                    _tmpScriptEnvironment = _stmt.getText(_columnIndexOfScriptEnvironment)
                    val _tmpVersion: String?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                    }
                    val _tmpScript: String
                    _tmpScript = _stmt.getText(_columnIndexOfScript)
                    val _tmpScriptVariables: String?
                    if (_stmt.isNull(_columnIndexOfScriptVariables)) {
                        _tmpScriptVariables = null
                    } else {
                        _tmpScriptVariables = _stmt.getText(_columnIndexOfScriptVariables)
                    }
                    _item = ScriptEntity(_tmpScriptEnvironment,_tmpVersion,_tmpScript,_tmpScriptVariables)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        internal fun insertScriptWith(
            dao: ScriptDao,
            scripts: ScriptEntity,
            connection: SQLiteConnection,
        ) {
            // Hands off to the dao's shared ScriptInsertAdapter, which runs the INSERT OR REPLACE
            // with the entity bound.
            dao.insertAdapter.insert(connection, scripts)
        }

        internal fun updateVariablesWith(
            sql: String,
            scriptVars: String?,
            scriptEnvironment: String,
            connection: SQLiteConnection,
        ) {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                // The parameter allows null, but updateScriptVars always passes a non-null String.
                // Placeholder 1 is the new value and placeholder 2 the environment key, matching
                // the order in the SQL text.
                if (scriptVars == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, scriptVars)
                }
                _stmt.bindText(2, scriptEnvironment)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
