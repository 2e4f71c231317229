/*
 * Turns a list of queued write-back action entities into a single batch request body.
 * createBatchBody defers the work until subscription, and each run draws a fresh random
 * offlineSyncId. The bodies are passed through offlineImageParamHelper and then, where they carry
 * variable values, stamped with that id, their 1-based position and an offline flag.
 */
package com.zennetec.sdk.offline

import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.utils.OfflineImageParamHelper
import com.zennetec.sdk.utils.UuidUtils
import io.reactivex.rxjava3.core.Single
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity
import javax.inject.Inject
import java.util.UUID

class OfflineWriteBackBatcher @Inject constructor(
    private val offlineImageParamHelper: OfflineImageParamHelper
) {

    /**
     * Changes the body's variableValues map in place. A body with no parameterData or no
     * variableValues passes through without these keys.
     */
    private fun addOfflineSyncVariables(
        body: PostWriteBackActionBody,
        offlineSyncId: String,
        idx: Int
    ) {
        body.parameterData?.variableValues?.let {
            it["offlineSyncId"] = offlineSyncId
            // The order is 1-based, so the entry at index 0 gets 1 and the third entry gets 3.
            it["offlineSyncOrder"] = idx + 1
            it["isOffline"] = true
        }
    }

    private fun buildBatchBody(
        list: List<OfflineWriteBackActionEntity>
    ): Single<PostOfflineWriteBackActionsBody> {
        // One id is drawn per batch and shared by every entry in it.
        val offlineSyncId = UUID.randomUUID()
        val offlineSyncIdStr = UuidUtils.format(offlineSyncId)
        val requestsBody = list.mapIndexed { index, writeBackAction ->
            val body = writeBackAction.postWriteBackActionBody
            offlineImageParamHelper.processParams(body)
            // A null body makes !! throw here, and Single.defer turns that into an error on the
            // returned Single.
            addOfflineSyncVariables(body!!, offlineSyncIdStr, index)
            return@mapIndexed body
        }
        // The batch holds the same body objects that the entities reference, so those entities
        // also see the added variables.
        return Single.just(PostOfflineWriteBackActionsBody(requestsBody))
    }

    internal fun createBatchBody(
        offlineWriteBackActionRequests: List<OfflineWriteBackActionEntity>
    ): Single<PostOfflineWriteBackActionsBody> {
        // Because of defer, each subscription rebuilds the batch with a new sync id.
        return Single.defer { buildBatchBody(offlineWriteBackActionRequests) }
    }
}
