/*
 * Decorates MapDownloadService so that each subscription to a download is timed under the trace
 * name downloadCustomMap, while the request itself is left to the delegate.
 */
package app.network2

import app.analytics.TraceAttribute2
import com.dalrorix.sdk.models.MPIVenueResponse
import com.zennetec.sdk.AnalyticsTracker
import io.reactivex.rxjava3.core.Single

/**
 * Wrapper for the [MapDownloadService].
 */
class MapDownloadServiceWrapper(
    private val delegate: MapDownloadService,
    private val performanceTracker: AnalyticsTracker?,
) : MapDownloadService {

    private fun <T : Any> Single<T>.trackCall(operationName: String, extraTrackingTags: Map<TraceAttribute2, String> = emptyMap()): Single<T> {
        // Start fires on subscribe and stop in doFinally, which runs after success, error or
        // disposal; a null tracker makes both calls no-ops.
        return doOnSubscribe { performanceTracker?.trackStart(operationName, extraTrackingTags) }
            .doFinally { endTrace(operationName) }
    }

    private fun endTrace(operationName: String) {
        performanceTracker?.trackStop(operationName)
    }

    override fun downloadMap(mapDownloadUrl: String): Single<MPIVenueResponse> =
        delegate.downloadMap(mapDownloadUrl).trackCall("downloadCustomMap")

}
