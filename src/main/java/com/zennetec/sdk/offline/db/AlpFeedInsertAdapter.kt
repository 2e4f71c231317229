/*
 * Binds an OfflineAlpFeedEntity to an INSERT OR REPLACE into OfflineAlpFeed. Its id and JSON are
 * bound as text, and isPending is bound as 1 or 0, the values the DAO's queries compare against.
 */
package com.zennetec.sdk.offline.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entities.OfflineAlpFeedEntity

class AlpFeedInsertAdapter internal constructor() : EntityInsertAdapter<OfflineAlpFeedEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OfflineAlpFeed` (`id`,`feedJson`,`isPending`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: OfflineAlpFeedEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.feedJson)
        val _tmp: Int = if (entity.isPending) 1 else 0
        statement.bindLong(3, _tmp.toLong())
    }
}
