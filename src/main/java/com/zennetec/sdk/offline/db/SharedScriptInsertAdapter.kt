/*
 * Writes an OfflineSharedScriptEntity into OfflineSharedScript, binding filename and script as
 * text and isPending as 1 or 0. With INSERT OR REPLACE, a clash on a unique column replaces the
 * old row.
 */
package com.zennetec.sdk.offline.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entities.OfflineSharedScriptEntity

class SharedScriptInsertAdapter internal constructor() : EntityInsertAdapter<OfflineSharedScriptEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OfflineSharedScript` (`filename`,`script`,`isPending`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: OfflineSharedScriptEntity) {
        statement.bindText(1, entity.filename)
        statement.bindText(2, entity.script)
        val _tmp: Int = if (entity.isPending) 1 else 0
        statement.bindLong(3, _tmp.toLong())
    }
}
