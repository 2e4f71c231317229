package talronor

import app.analytics.PerformanceTracer
import app.analytics.TraceBackend
import com.zennetec.sdk.analytics.AppseePerformanceTracker

class PerformanceTrackerRouter @javax.inject.Inject constructor(
    private val firebasePerformanceAnalyticsTracker: javax.inject.Provider<FirebaseTraceTracker>,
    private val appseePerformanceTracker: javax.inject.Provider<AppseePerformanceTracker>
) {

    /**
     * Maps each backend to its tracker. Test, Unknown and null give no tracker, so callers skip
     * backend reporting for them.
     */
    fun getTrackerForApi(apiType: TraceBackend?): PerformanceTracer? {
        return when (apiType) {
            TraceBackend.Firebase -> firebasePerformanceAnalyticsTracker.get()
            TraceBackend.Appsee -> appseePerformanceTracker.get()
            TraceBackend.Test, TraceBackend.Unknown, null -> null
        }
    }
}
