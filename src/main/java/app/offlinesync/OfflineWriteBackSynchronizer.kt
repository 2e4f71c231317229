/*
 * Sends stored offline write-back actions to the server as one batch and updates local storage to
 * match the result for each action. The batcher builds the request body and the REST client posts
 * it. Each stored action is then paired with an execution result: actions with no error alerts are
 * deleted, and the rest are marked SYNC_ERROR. Only after all local updates finish does the mobile
 * script repository get the request and raw response. The response is then converted into the
 * typed result, using the converter chosen by the API version.
 */
package app.offlinesync

import android.text.TextUtils
import com.google.gson.JsonElement
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.DataAdapter
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.offline.OfflineWriteBackBatcher
import com.zennetec.sdk.offline.SyncStatus
import com.zennetec.sdk.offline.error.MobileScriptError
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import com.zennetec.sdk.scripts.MobileScriptRepository
import persistence.OfflineWriteBackActionsDao
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class OfflineWriteBackSynchronizer @Inject internal constructor(
    private val restClient: RestClient,
    private val offlineWriteBackActionsDao: OfflineWriteBackActionsDao,
    private val dataAdapter: DataAdapter,
    private val mobileScriptClient: MobileScriptRepository,
    private val outboxPreProcessor: OfflineWriteBackBatcher,
    private val apiVersion: ApiVersion
) {

    /**
     * Synchronizes write back actions with remote server
     *
     * @param offlineWriteBackActionRequests Write back actions to be sent
     * @return Single containing the response from the server
     */
    fun synchronize(offlineWriteBackActionRequests: List<OfflineWriteBackActionEntity>): Single<OfflineWriteBackActionsSynchronizeResponse> =
        preProcess(offlineWriteBackActionRequests)
            .flatMap { requestBody ->
                restClient.postOfflineWriteBackActions(requestBody)
                    .flatMap { processResponse(it, offlineWriteBackActionRequests) }
                    .flatMap { synchronizeRequest(it, requestBody) }
            }

    /**
     * The Single returned here supplies the request body that synchronize posts and later passes
     * to the script repository.
     */
    private fun preProcess(offlineWriteBackActionRequests: List<OfflineWriteBackActionEntity>) =
        outboxPreProcessor.createBatchBody(offlineWriteBackActionRequests)

    // Pairs each request with its execution result, handles every pair and then passes the raw response on
    private fun processResponse(
        jsonResponse: JsonElement,
        offlineWriteBackActionRequests: List<OfflineWriteBackActionEntity>
    ): Single<JsonElement> {
        // zip pairs actions and results by position and stops at the shorter list. For example,
        // with 3 actions and 2 results, the third action is neither deleted nor marked.
        val result =
            when {
                apiVersion.usesOfflineSyncRemote() -> dataAdapter.convertOfflineSyncRemote(jsonResponse).map { response ->
                    offlineWriteBackActionRequests.zip(response.offlineWriteBackExecutionResults)
                }
                else -> dataAdapter.convertWriteBackActions(jsonResponse).map { response ->
                    offlineWriteBackActionRequests.zip(response.offlineWriteBackExecutionResults)
                }
            }
        // Every pair's Completable is subscribed, and the Single emits the unchanged raw response
        // only after all of them complete. If any handler fails, the whole Single fails and
        // synchronizeRequest never runs.
        return result
            .toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { (writeBackEntity, executionResult) ->
                handleExecutionResult(writeBackEntity, executionResult)
            }
            .toSingle { jsonResponse }
    }

    private fun markErrors(
        writeBackEntity: OfflineWriteBackActionEntity,
        errorAlerts: List<AlertModel>
    ): Completable {
        // The entity is reloaded by id and the updated copy is written back through insert, so the
        // stored row is what gets changed.
        return offlineWriteBackActionsDao.getById(writeBackEntity.id)
            .map { offlineWriteBackEntity ->
                val errors = errorAlerts.map { alertModel -> alertModel.body }
                offlineWriteBackEntity.apply {
                    syncStatus = SyncStatus.SYNC_ERROR
                    // Alert bodies are joined with newlines. For example, bodies "A" and "B"
                    // become "A\nB".
                    syncMessage = TextUtils.join("\n", errors)
                }
            }
            .flatMapCompletable { updatedOfflineWriteBackEntity ->
                offlineWriteBackActionsDao.insert(updatedOfflineWriteBackEntity)
            }
    }

    private fun handleExecutionResult(
        writeBackEntity: OfflineWriteBackActionEntity,
        executionResult: OfflineWriteBackExecutionResult
    ): Completable {
        // Only alerts of type error count, so a result that has only alerts of other types still
        // leads to deletion.
        val errorAlerts = executionResult.alerts.filter { alertModel -> alertModel.type == AlertModel.AlertType.error }
        return if (errorAlerts.isEmpty()) {
            deleteWriteBackEntity(writeBackEntity)
        } else {
            markErrors(writeBackEntity, errorAlerts)
        }
    }

    private fun deleteWriteBackEntity(writeBackEntity: OfflineWriteBackActionEntity): Completable {
        // fromAction defers the DAO delete until subscription, so it runs inside the chain and not
        // when handleExecutionResult builds the Completable.
        return Completable.fromAction { deleteEntityAction(writeBackEntity) }
    }

    private fun deleteEntityAction(writeBackEntity: OfflineWriteBackActionEntity) {
        return offlineWriteBackActionsDao.deleteById(writeBackEntity.id)
    }

    private fun synchronizeRequest(
        processedResponse: JsonElement,
        requestBody: PostOfflineWriteBackActionsBody
    ): Single<OfflineWriteBackActionsSynchronizeResponse> {
        // andThen waits for the script call to complete before it re-emits the same raw response
        // for conversion.
        return mobileScriptClient.writeBackActions(requestBody, processedResponse)
            .andThen(Single.just(processedResponse))
            .flatMap { offlineSyncRemoteResult ->
                when {
                    apiVersion.usesOfflineSyncRemote() -> dataAdapter.convertOfflineSyncRemote(offlineSyncRemoteResult)
                    else -> dataAdapter.convertWriteBackActions(offlineSyncRemoteResult)
                }
            }.onErrorResumeWith(Single.error(MobileScriptError.SyncOfflineCacheFailure))
    }

}
