/*
 * Sends indoor map reservation events to the Appsee tracker, attaching five screen and scope
 * values that callers supply through setScreenParameters. Those values live in lateinit fields, so
 * setScreenParameters must run before the first trackEvent that finds a tracker, and later calls
 * overwrite them. Unlike the Fentelin variant, events carry no extra properties.
 */
package app.bravivan.analytics

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import javax.inject.Provider
import indoormap.logging.IndoorMapEventLogger
import indoormap.logging.IndoorMapEvent as IndoorMapLogEvent
import app.resources2.FeatureFlag
import timber.log.Timber

class AppseeIndoorMapAnalytics(
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker?>,
    private val buildConfigWrapper: FeatureFlag,
    private val indoorMapLogger: IndoorMapEventLogger
) : IndoorMapAnalytics {

    private lateinit var screenName: String
    private lateinit var screenId: String
    private lateinit var screenType: String
    private lateinit var scopeName: String
    private lateinit var scopeId: String

    override fun setScreenParameters(parameters: BraviVanAnalyticsParameters) {
        this.screenName = parameters.screenName
        this.screenId = parameters.screenId
        this.screenType = parameters.screenType
        this.scopeName = parameters.scopeName
        this.scopeId = parameters.scopeId
    }

    private fun buildScreenParams(): Map<String, Any> = mapOf(
        AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME.keyString to screenName,
        AppseeAnalyticsTracker.AnalyticsKey.SCREEN_ID.keyString to screenId,
        AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE.keyString to screenType,
        AppseeAnalyticsTracker.AnalyticsKey.SCOPE_NAME.keyString to scopeName,
        AppseeAnalyticsTracker.AnalyticsKey.SCOPE_ID.keyString to scopeId
    )

    override fun trackEvent(event: IndoorMapEvent) {
        Timber.d("MapReservationsAppSee - Event | ${event.eventName.eventString}")
        val tracker = appseeAnalyticsTracker.get()
        if (tracker == null) {
            val error = IllegalStateException("Appsee tracker should not be null")
            indoorMapLogger.log(IndoorMapLogEvent.Error(error))
            // A null tracker returns before buildScreenParams, so this path works even if
            // parameters were never set.
            if (buildConfigWrapper.isEnabled) throw error
            return
        }
        // The map is rebuilt on each call, so it always uses the latest parameters set.
        val params = buildScreenParams()
        tracker.trackOrQueueEvent(event.eventName.eventString, params)
        Timber.d("MapReservationsAppSee params: $params")
    }
}
