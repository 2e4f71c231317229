/*
 * Writes an OfflineAttachmentEntity into OfflineAttachment with INSERT OR REPLACE, binding key,
 * localFilename and mimeType as text in column order. A row that clashes on a unique column is
 * replaced rather than causing a failure.
 */
package com.zennetec.sdk.offline.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entities.OfflineAttachmentEntity

class AttachmentInsertAdapter internal constructor() : EntityInsertAdapter<OfflineAttachmentEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OfflineAttachment` (`key`,`localFilename`,`mimeType`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: OfflineAttachmentEntity) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.localFilename)
        statement.bindText(3, entity.mimeType)
    }
}
