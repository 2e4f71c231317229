package com.zennetec.storage

import android.database.sqlite.SQLiteCantOpenDatabaseException
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject
import logging.Logging

class SqlQueryExecutor @Inject constructor(
    private val sqlDatabase: SqlDatabase,
    private val jsonCursorFactory: JsonCursorFactory,
) {
    /**
     * Connects once, at construction, to a single fixed database.
     */
    init {
        sqlDatabase.connect(DATABASE_NAME, DATABASE_VERSION)
    }

    fun getDatabase() {
        sqlDatabase.disconnect()
    }

    /**
     * Calls SqlDatabase layer with the given SQL statement to execute.
     * @return QueryResult object containing rows' information, if necessary, and error's fail information if an exception ocurred.
     */
    fun execute(sql: String): QueryResult {
        return executeStatements(arrayOf(sql))
    }

    /**
     * Statements run in order and stop at the first failure; earlier statements are not rolled
     * back, and the error is returned inside the result instead of thrown.
     */
    fun executeStatements(sql: Array<String>): QueryResult = QueryResult().apply {
        try {
            sql.forEach { sqlDatabase.executeStatement(it) }
        } catch (e: Exception) {
            putException(e)
        }
    }

    /**
     * Calls SqlDatabase layer with the given SQL statement.
     * @return QueryResult object containing rows' information, if necessary, and error's fail information if an exception ocurred.
     */
    fun query(sql: String): QueryResult = QueryResult().apply {
        val rowDataJsonArray = JSONArray()

        try {
            val cursor = sqlDatabase.queryCursor(sql)

            // Closes the cursor even when reading a row throws.
            jsonCursorFactory.create(cursor).use { cursor ->
                while (cursor.moveToNext()) {
                    rowDataJsonArray.put(cursor.toJson())
                }
            }

            // Row data is set only after every row is read, so on error rowData stays NULL.
            setRowData(rowDataJsonArray)
        } catch (e: Exception) {
            putException(e)
        }
    }

    /**
     * @constructor Initializes this object with null values for rowData and error JSON fields.
     */
    class QueryResult : JSONObject() {

        /**
         * Both keys always exist, so callers can read either one without checking that it is
         * present.
         */
        init {
            put("rowData", NULL)
            put("error", NULL)
        }

        private fun putSqlError(sqlError: SqlError) {
            JSONObject().apply {
                put("code", sqlError.code)
                put("message", sqlError.message)
            }.also {
                Logging.instance.debug(it.toString())
            }.let {
                put("error", it)
            }
        }
        /**
         * Transforms a given exception into a SqlError object to fill QueryResult's error field.
         */
        fun putException(e: Exception) {
            when (e) {
                is SqlDatabase.NotConnectedException -> SqlError.NotConnectedError()
                is SQLiteCantOpenDatabaseException -> SqlError.ConnectionFailedError(e.message)
                else -> SqlError.ExecutionError(e.message ?: "error executing SQL query")
            }.apply { putSqlError(this) }
        }

        fun setRowData(rows: JSONArray) {
            put("rowData", rows)
        }
    }

    /**
     * Error codes: -1 not connected, -2 open failure, -999 any other execution failure.
     */
    sealed class SqlError(val code: Int, val message: String?) {
        class NotConnectedError : SqlError(-1, "The database connection is closed.")
        class ConnectionFailedError(message: String?) :
            SqlError(-2, "Error connecting to database: $message")

        class ExecutionError(message: String) : SqlError(-999, message)
    }

    companion object {
        private const val DATABASE_NAME = "local.glide.sqlite"
        private const val DATABASE_VERSION = 1
    }
}
