/*
 * Writes an OfflinePlaceholderRecord into OfflineUserClient. nullif(?, 0) sends id 0 as NULL,
 * while an id such as 3 stays 3 and replaces any clashing row. A null userClientJson is bound as
 * SQL NULL, and isPending is bound as 1 or 0.
 */
package com.zennetec.sdk.offline.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entities.OfflinePlaceholderRecord

class UserClientInsertAdapter internal constructor() : EntityInsertAdapter<OfflinePlaceholderRecord>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OfflineUserClient` (`id`,`userClientJson`,`isPending`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: OfflinePlaceholderRecord) {
        statement.bindLong(1, entity.id)
        val _tmpUserClientJson: String? = entity.userClientJson
        if (_tmpUserClientJson == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpUserClientJson)
        }
        val _tmp: Int = if (entity.isPending) 1 else 0
        statement.bindLong(3, _tmp.toLong())
    }
}
