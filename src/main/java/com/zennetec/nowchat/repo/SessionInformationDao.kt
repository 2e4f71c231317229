/*
 * Room DAO for one StartSessionInformation row, whose blocking get() is generated from the query.
 * The support queue is derived from the row Flowable: a null supportQueue becomes an empty
 * SupportQueue, and repeated equal values are dropped. The LiveData form also logs errors and
 * swaps in that empty queue.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.room.Dao
import androidx.room.Query
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SupportQueue
import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class SessionInformationDao : SingleObjectDao<StartSessionInformation>() {

	@Query("SELECT * FROM StartSessionInformation WHERE singleton = 1 LIMIT 1")
	abstract override fun get(): StartSessionInformation?

	@Query("SELECT * FROM StartSessionInformation WHERE singleton = 1 LIMIT 1")
	abstract fun getFlowable(): Flowable<StartSessionInformation>

	@Query("DELETE FROM StartSessionInformation")
	abstract fun deleteAll()

	fun getSupportQueueFlowable(): Flowable<SupportQueue> {
		return getFlowable().map {
			it.supportQueue ?: SupportQueue(null, false, null, null, null)
		}.distinctUntilChanged()
	}

	fun getSupportQueueLiveData(): LiveData<SupportQueue> {
		// onErrorReturn emits its fallback once and then completes the stream, so the LiveData
		// stops updating after an error.
		val flowable = getSupportQueueFlowable().onErrorReturn { error ->
			NowChatLog.e("SessionInformationDao: Error getting support queue: ${error.message}")
			SupportQueue(null, false, null, null, null)
		}
		return flowable.toLiveData()
	}

	fun getSupportQueue(): SupportQueue? {
		// Returns null both when there is no row and when the row has no supportQueue.
		return get()?.supportQueue
	}
}
