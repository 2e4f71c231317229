package app.injection.debug

import androidx.lifecycle.ViewModel
import com.zennetec.sdk.RestClient as ServiceNow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

class LocalDbViewerViewModel : ViewModel() {
    data class LocalDbViewerViewState(val tables: List<Triple<String, List<String>, List<List<Any>>>>) // table name, column names, rows
    private val tablesState = MutableStateFlow(LocalDbViewerViewState(emptyList()))
    val tables: StateFlow<LocalDbViewerViewState>
        get() = tablesState

    init {
        val restClient = ServiceNow.getInstance()
        val dataStore = restClient.sqlQueryExecutor ?: throw Exception("No environment")

        // The "sqlite_%" filter leaves out SQLite's internal tables, such as sqlite_sequence.
        val tables = dataStore.query("select name from sqlite_schema where type = 'table' and name not like 'sqlite_%';")
            .getJSONArray("rowData")
            .map { (it as JSONObject).getString("name") }
            .map { tableName ->
                val rowsJson = dataStore.query("select * from $tableName").getJSONArray("rowData")
                val columns: List<String> = dataStore.query("PRAGMA table_info($tableName)")
                    .getJSONArray("rowData")
                    .map { (it as JSONObject).getString("name") }
                val rows: List<List<Any>> = rowsJson.map { rowJsonObject ->
                    val rowObject = rowJsonObject as JSONObject
                    // JSONObject.get throws JSONException when a row object has no entry for a
                    // column name.
                    columns.map { rowObject.get(it) }
                }
                Triple(tableName, columns, rows)
            }
        tablesState.value = LocalDbViewerViewState(tables)
    }
}

/** Maps each element of the JSON array, in order. */
private fun <T> JSONArray.map(transform: (Any) -> T): List<T> = (0 until length()).map { transform(get(it)) }
