package app.network2

import app.analytics.TraceAttribute2
import com.zennetec.sdk.AnalyticsTracker

open class TracedRestBase(private val performanceTracker: AnalyticsTracker?) {

    /**
     * Completable variant: trace starts on subscribe and stops when the completable terminates.
     */
    protected fun lx.b.addFirebaseTracing(operationName: String, extraTrackingTags: Map<TraceAttribute2, String> = emptyMap()): lx.b {
        return B { performanceTracker?.trackStart(operationName, extraTrackingTags) }
                .x { endCompletableTrace(operationName) }
    }

    /**
     * Single variant: one trace per subscription, so resubscribing records a new trace.
     */
    protected fun <T> lx.x<T>.addFirebaseTracing(operationName: String, extraTrackingTags: Map<TraceAttribute2, String> = emptyMap()): lx.x<T> {
        return s { performanceTracker?.trackStart(operationName, extraTrackingTags) }
            .o { endSingleTrace(operationName) }
    }

    private fun endSingleTrace(operationName: String) {
        performanceTracker?.trackStop(operationName)
    }

    private fun endCompletableTrace(operationName: String) {
        performanceTracker?.trackStop(operationName)
    }
}
