/*
 * Serializes a ContextRecord built from a record id, a table name and the literal "RECORD" into a
 * JSON string with the injected Gson.
 */
package app.data

import com.google.gson.Gson
import com.zennetec.sdk.rest.bodies.ContextRecord
import javax.inject.Inject

class ContextRecordSerializer @Inject constructor(private val gson: Gson) {

    companion object {
        const val SIZE = 8
    }

    fun serializeContextRecord(recordId: String, tableName: String): String {
        val contextRecord = ContextRecord(recordId, tableName, "RECORD")
        return gson.toJson(contextRecord)
    }
}
