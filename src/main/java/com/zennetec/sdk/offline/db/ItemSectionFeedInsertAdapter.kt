/*
 * Writes an ItemSectionFeedEntity's id and JSON as text into ItemSectionFeed. INSERT OR REPLACE
 * replaces a row that clashes on a unique column instead of failing.
 */
package com.zennetec.sdk.offline.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entities.ItemSectionFeedEntity

class ItemSectionFeedInsertAdapter internal constructor() : EntityInsertAdapter<ItemSectionFeedEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ItemSectionFeed` (`id`,`itemSectionFeedJson`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ItemSectionFeedEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.itemSectionFeedJson)
    }
}
