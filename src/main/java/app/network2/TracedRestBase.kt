/*
 * Base class offering Rx extension functions that bracket a Completable or Single with tracker
 * start and stop calls; subclasses apply them to their delegate's results, and a null tracker
 * turns tracing off.
 */
package app.network2

import app.analytics.TraceAttribute2
import com.zennetec.sdk.AnalyticsTracker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

open class TracedRestBase(private val performanceTracker: AnalyticsTracker?) {

    protected fun Completable.addFirebaseTracing(operationName: String, extraTrackingTags: Map<TraceAttribute2, String> = emptyMap()): Completable {
        // doOnSubscribe starts a trace per subscription, so a resubscription or retry starts a new
        // one, and doFinally stops it on completion, error or disposal.
        return doOnSubscribe { performanceTracker?.trackStart(operationName, extraTrackingTags) }
                .doFinally { endCompletableTrace(operationName) }
    }

    /**
     * Extra tags reach only trackStart; trackStop receives the operation name alone.
     */
    protected fun <T : Any> Single<T>.addFirebaseTracing(operationName: String, extraTrackingTags: Map<TraceAttribute2, String> = emptyMap()): Single<T> {
        return doOnSubscribe { performanceTracker?.trackStart(operationName, extraTrackingTags) }
            .doFinally { endSingleTrace(operationName) }
    }

    /** The names TracedRestService uses for the two tracings above. */
    protected fun Completable.traceCompletable(operationName: String, extraTrackingTags: Map<TraceAttribute2, String> = emptyMap()): Completable =
        addFirebaseTracing(operationName, extraTrackingTags)

    protected fun <T : Any> Single<T>.traceSingle(operationName: String, extraTrackingTags: Map<TraceAttribute2, String> = emptyMap()): Single<T> =
        addFirebaseTracing(operationName, extraTrackingTags)

    private fun endSingleTrace(operationName: String) {
        performanceTracker?.trackStop(operationName)
    }

    private fun endCompletableTrace(operationName: String) {
        performanceTracker?.trackStop(operationName)
    }
}
