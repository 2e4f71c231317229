/*
 * Reports the start and end of impersonation to the analytics tracker, using one shared stopwatch
 * to time the session. The start call must come first, because the end call sends the elapsed time
 * since the start mark as its duration.
 */
package app.impersonation

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.ElapsedTimer

import javax.inject.Inject

/**
 * Class responsible for reporting impersonation analytics events
 */
class ImpersonationAnalytics @Inject constructor(
    private val appseeAnalyticsTracker: AppseeAnalyticsTracker,
    private val stopwatch: ElapsedTimer
) {

    /**
     * Track end impersonation events
     */
    fun trackEndImpersonation() {
        val duration = stopwatch.elapsedMillis()

        appseeAnalyticsTracker.trackOrQueueEvent(
            AppseeAnalyticsTracker.AnalyticsEvent.END_IMPERSONATION.eventString,
            mapOf(AppseeAnalyticsTracker.AnalyticsKey.DURATION.keyString to duration.toString())
        )
    }

    /**
     * Track start impersonation events
     */
    fun trackStartImpersonation() {
        appseeAnalyticsTracker.trackSimpleEvent(AppseeAnalyticsTracker.AnalyticsEvent.START_IMPERSONATION.eventString)
        // The mark is set after the start event is sent, so the time spent tracking that event is
        // not counted.
        stopwatch.markStart()
    }
}
