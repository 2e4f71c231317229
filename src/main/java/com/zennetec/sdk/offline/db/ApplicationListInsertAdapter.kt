/*
 * Binds an OfflineApplicationListEntity to an INSERT OR REPLACE into OfflineApplicationList.
 * nullif(?, 0) sends an id of 0 as NULL, while an id such as 4 is written as 4 and replaces any
 * clashing row. isPending is stored as 1 or 0.
 */
package com.zennetec.sdk.offline.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entities.OfflineApplicationListEntity

class ApplicationListInsertAdapter internal constructor() : EntityInsertAdapter<OfflineApplicationListEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OfflineApplicationList` (`id`,`applicationListJson`,`isPending`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: OfflineApplicationListEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.applicationListJson)
        val _tmp: Int = if (entity.isPending) 1 else 0
        statement.bindLong(3, _tmp.toLong())
    }
}
