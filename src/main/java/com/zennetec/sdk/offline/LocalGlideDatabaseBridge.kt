package com.zennetec.sdk.offline

import android.webkit.JavascriptInterface
import com.zennetec.sdk.scripts.JsBridge
import com.zennetec.storage.SqlQueryExecutor
import timber.log.Timber
import javax.inject.Inject
import org.json.JSONException

class LocalGlideDatabaseBridge @Inject constructor(
    private val localGlideDbHelper: SqlQueryExecutor,
) : JsBridge {
    override val name: String
        get() = "databaseBridge"

    /**
     * Runs a select statement against the client side data store.
     * @param sql SQL string to run
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun executeQuery(sql: String): String {
        Timber.v("in LocalGlideJSDataBridge::executeQuery with SQL = $sql")
        return localGlideDbHelper.query(sql).toString()
    }

    /**
     * Runs non select statements against the client side data store.
     * @param sql SQL string to run
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun executeStatement(sql: Array<String>): String {
        Timber.v("in LocalGlideJSDataBridge::executeStatement with SQL: ")
        sql.forEach {
            Timber.v(it)
        }
        return localGlideDbHelper.executeStatements(sql).toString()
    }

    @JavascriptInterface
    override fun log(message: String) {
        super.log(message)
    }

    @JavascriptInterface
    override fun error(message: String) {
        super.error(message)
    }

    companion object
}
