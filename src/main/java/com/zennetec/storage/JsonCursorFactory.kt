/*
 * Single-method factory that wraps an Android Cursor in a JsonCursor.
 */
package com.zennetec.storage

import android.database.Cursor

fun interface JsonCursorFactory {
    fun create(cursor: Cursor): JsonCursor
}
