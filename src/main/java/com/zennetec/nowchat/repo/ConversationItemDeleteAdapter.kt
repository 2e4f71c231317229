/*
 * Deletes one ConversationItem row matched on messageId, which is bound as the only placeholder;
 * the entity's other fields play no part.
 */
package com.zennetec.nowchat.repo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class ConversationItemDeleteAdapter internal constructor(): EntityDeleteOrUpdateAdapter<ConversationItem>() {
    override fun createQuery(): String {
        return "DELETE FROM `ConversationItem` WHERE `messageId` = ?"
    }

    override fun bind(
        statement: SQLiteStatement,
        entity: ConversationItem
    ) {
        statement.bindText(1, entity.messageId)
    }

}
