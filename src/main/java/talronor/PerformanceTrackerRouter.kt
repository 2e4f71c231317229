package talronor

import app.analytics.PerformanceTracer
import app.analytics.TraceBackend
import com.zennetec.sdk.analytics.AppseePerformanceTracker

class PerformanceTrackerRouter @oy.a_2 constructor(
    private val firebasePerformanceAnalyticsTracker: oy.b<FirebaseTraceTracker>,
    private val appseePerformanceTracker: oy.b<AppseePerformanceTracker>
) {

    fun getTrackerForApi(apiType: TraceBackend?): PerformanceTracer? {
        return when (apiType) {
            TraceBackend.Firebase -> firebasePerformanceAnalyticsTracker.get()
            TraceBackend.Appsee -> appseePerformanceTracker.get()
            // Test, Unknown and missing backends report nowhere; callers handle the null tracker.
            TraceBackend.Test, TraceBackend.Unknown, null -> null
        }
    }
}
