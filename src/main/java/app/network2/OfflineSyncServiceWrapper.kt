/*
 * Wraps the offline sync service so that each call is traced through TracedRestBase, starting on
 * subscribe and stopping when the Single ends.
 */
package app.network2

import com.google.gson.JsonElement
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import io.reactivex.rxjava3.core.Single

class OfflineSyncServiceWrapper(
        private val delegate: OfflineSyncService,
        performanceTracker: AnalyticsTracker?
) : TracedRestBase(performanceTracker), OfflineSyncService {

    /**
     * Each endpoint uses its own trace name, and the same string is passed to both the start and
     * the stop call.
     */
    override fun synchronizeV2(syncRequest: PostOfflineWriteBackActionsBody): Single<JsonElement> =
        delegate.synchronizeV2(syncRequest).addFirebaseTracing("v2/sg/offline/synchronize")

    override fun synchronize(syncBody: PostOfflineWriteBackActionsBody): Single<OfflineWriteBackActionsSynchronizeResponse> =
        delegate.synchronize(syncBody).addFirebaseTracing("offline/synchronize")
}
