/*
 * Room DAO for one SessionContext row, selected by singleton = 1, offered as a blocking read, a
 * LiveData, an RxJava Flowable and a coroutine Flow. The topButtons and chatState queries read
 * just that one column. get() falls back to SessionContext(null) when no row exists, so
 * applyUpdate from SingleObjectDao gets an object to mutate and insert here instead of returning
 * early.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.TopButtons
import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class SessionContextDao : SingleObjectDao<SessionContext>() {

	@Query("SELECT * FROM SessionContext WHERE singleton = 1 LIMIT 1")
	abstract fun getFromDb(): SessionContext?

	@Query("SELECT * FROM SessionContext WHERE singleton = 1 LIMIT 1")
	abstract fun getLiveData(): LiveData<SessionContext>

	@Query("SELECT * FROM SessionContext WHERE singleton = 1 LIMIT 1")
	abstract fun getSessionContextFlowable(): Flowable<SessionContext>

	@Query("SELECT * FROM SessionContext WHERE singleton = 1 LIMIT 1")
	abstract fun getLatestSessionContext(): Flow<SessionContext?>

	@Query("SELECT topButtons FROM SessionContext WHERE singleton = 1 LIMIT 1")
	abstract fun getTopButtonFlowable(): Flowable<TopButtons>

	@Query("SELECT chatState FROM SessionContext WHERE singleton = 1 LIMIT 1")
	abstract fun getCurrentChatStateFlowable(): Flowable<ChatState>

	@Query("DELETE FROM SessionContext")
	abstract fun deleteAll()

	/**
	 * Returns a new unsaved SessionContext(null) when the table is empty; nothing is written until
	 * the caller inserts it.
	 */
	override fun get(): SessionContext {
		return getFromDb() ?: SessionContext(null)
	}
}
