package com.zennetec.sdk.storage

import com.google.gson.JsonArray
import com.zennetec.storage.SqlQueryExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Fills the local (client side) database that the offline scripts query from the "Data" of an
 * offline payload: the SQL statements it holds, run in order.
 */
class GlideDbInitializer @Inject constructor(
    private val sqlQueryExecutor: SqlQueryExecutor,
) {
    /**
     * Runs the statements on the IO dispatcher; they stop at the first failing one, which is
     * reported as a [DatabaseInitializationException].
     */
    suspend fun saveArray(rows: JsonArray) = withContext(Dispatchers.IO) {
        val statements = rows.map { it.asString }.toTypedArray()
        val result = sqlQueryExecutor.executeStatements(statements)
        val error = result.optJSONObject("error")
        if (error != null) {
            throw DatabaseInitializationException(error.optString("message"))
        }
    }
}
