package com.zennetec.storage

import android.database.Cursor
import org.json.JSONObject

/**
 * Cursor wrapper that turns the current row into a JSONObject keyed by column name.
 */
class JsonCursor(private val cursor: Cursor) : Cursor by cursor, AutoCloseable {
    companion object {
        private fun readColumn(cursor: Cursor, columnIndex: Int): Any? =
            (if (!cursor.isNull(columnIndex)) {
                when (cursor.getType(columnIndex)) {
                    // SQL NULL columns never reach this branch; they map to JSONObject.NULL so the
                    // key stays present in the JSON.
                    Cursor.FIELD_TYPE_STRING -> cursor.getString(columnIndex)!!
                    Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(columnIndex)!!
                    Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(columnIndex)!!
                    // Integers are read with getLong, so the full 64-bit range is kept.
                    Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(columnIndex)!!
                    else -> throw Exception("Unknown field type for cursor query: ${cursor.getType(columnIndex)}")
                }
            } else {
                null
            } ?: JSONObject.NULL)
    }

    private val columnNames = cursor.columnNames.toList()

    /**
     * toJson is responsible of parsing the cursor into a JSON object.
     * If cursor isn't positioned on a row, it returns null.
     * @throws Exception when a column has an unknown field type.
     */
    fun toJson(): JSONObject? {
        if (isCursorUnusable) {
            return null
        }

        // Column order follows the cursor, and duplicate column names overwrite earlier values.
        return columnNames.withIndex().fold(JSONObject()) { json, (columnIndex, columnName) ->
            json.put(columnName, readColumn(cursor, columnIndex))
        }
    }

    private val isCursorUnusable: Boolean
        get() = count == 0 || isBeforeFirst || isAfterLast || cursor.isClosed
}
