/*
 * Room delete adapter that removes the StartSessionInformation row matching an entity's singleton
 * key.
 */
package com.zennetec.nowchat.repo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zennetec.nowchat.network.StartSessionInformation

class SessionInformationDeleteAdapter : EntityDeleteOrUpdateAdapter<StartSessionInformation>() {
	protected override fun createQuery(): String =
		"DELETE FROM `StartSessionInformation` WHERE `singleton` = ?"

	protected override fun bind(statement: SQLiteStatement, entity: StartSessionInformation) {
		// SQLite parameters are 1-based, so index 1 fills the query's only placeholder.
		statement.bindLong(1, entity.singleton.toLong())
	}
}
