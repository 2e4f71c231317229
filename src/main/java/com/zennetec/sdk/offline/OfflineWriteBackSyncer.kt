package com.zennetec.sdk.offline

import android.annotation.SuppressLint
import app.offlinesync.OfflineWriteBackSynchronizer
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity
import com.zennetec.sdk.rest.responces.AlertResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import persistence.OfflineWriteBackActionsDao
import timber.log.Timber
import javax.inject.Inject

/**
 * Sends the outbox's write-back actions to the instance through [OfflineWriteBackSynchronizer]:
 * all queued actions, or one action again after the user changed it; and removes an action the
 * user deleted.
 */
class OfflineWriteBackSyncer @Inject internal constructor(
    private val offlineWriteBackActionsDao: OfflineWriteBackActionsDao,
    private val synchronizer: OfflineWriteBackSynchronizer,
) {

    /**
     * Syncs one action; the result holds one alert response per execution result the server sent
     * (its alerts and attachments), empty when it sent none.
     */
    fun syncSingleAction(action: OfflineWriteBackActionEntity): Single<List<AlertResponse>> =
        synchronizer.synchronize(listOf(action)).map { response ->
            response.offlineWriteBackExecutionResults.orEmpty().map { result ->
                AlertResponse(result.alerts, null, result.attachments, null)
            }
        }

    /** Syncs every queued action; with an empty outbox nothing is sent. */
    fun syncAll(): Completable =
        offlineWriteBackActionsDao.loadAll().flatMapCompletable { actions ->
            if (actions.isEmpty()) {
                Completable.complete()
            } else {
                synchronizer.synchronize(actions).ignoreElement()
            }
        }

    /** Deletes the action from the outbox in the background; the outcome is only logged. */
    @SuppressLint("CheckResult")
    fun removeAction(id: Int) {
        Completable.fromAction { offlineWriteBackActionsDao.deleteById(id) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Timber.v("Removed write back action %d", id) },
                { Timber.e(it) }
            )
    }
}
