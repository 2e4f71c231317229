/*
 * Writes an OfflineDocumentEntity into OfflineDocument with INSERT OR REPLACE. The id and JSON are
 * bound as text and isPending as 1 or 0, the form that the DAO's updates and deletes compare
 * against.
 */
package com.zennetec.sdk.offline.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entities.OfflineDocumentEntity

class DocumentInsertAdapter internal constructor() : EntityInsertAdapter<OfflineDocumentEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OfflineDocument` (`id`,`documentJson`,`isPending`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: OfflineDocumentEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.documentJson)
        val _tmp: Int = if (entity.isPending) 1 else 0
        statement.bindLong(3, _tmp.toLong())
    }
}
