/*
 * Sends Fentelin events to the Appsee tracker with five screen and scope values attached. Those
 * values are read from the tracker once, when the object is built, and reused for every event,
 * while trackEvent asks the provider for the tracker again on each call. A missing tracker is
 * logged as an error and is also thrown when the flag is enabled.
 */
package app.bravivan.analytics

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import javax.inject.Provider
import indoormap.logging.IndoorMapEventLogger
import indoormap.logging.IndoorMapEvent as IndoorMapLogEvent
import app.resources2.FeatureFlag
import timber.log.Timber

class AppseeFentelinAnalytics(
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker?>,
    private val buildConfigWrapper: FeatureFlag,
    private val indoorMapLogger: IndoorMapEventLogger
) : FentelinAnalytics {

    /**
     * Each field is empty when the provider gives null at construction; the screen name key is
     * filled from the session tag.
     */
    private val screenName: String = appseeAnalyticsTracker.get()?.getSessionTag() ?: ""
    private val screenId: String = appseeAnalyticsTracker.get()?.getSessionId() ?: ""
    private val screenType: String = appseeAnalyticsTracker.get()?.previousScreenName ?: ""
    private val scopeName: String = appseeAnalyticsTracker.get()?.getAppName() ?: ""
    private val scopeId: String = appseeAnalyticsTracker.get()?.getAppScope() ?: ""

    private fun buildScreenParams(): Map<String, Any> = mapOf(
        AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME.keyString to screenName,
        AppseeAnalyticsTracker.AnalyticsKey.SCREEN_ID.keyString to screenId,
        AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE.keyString to screenType,
        AppseeAnalyticsTracker.AnalyticsKey.SCOPE_NAME.keyString to scopeName,
        AppseeAnalyticsTracker.AnalyticsKey.SCOPE_ID.keyString to scopeId
    )

    override fun trackEvent(event: FentelinEvent, properties: Map<String, Any>) {
        Timber.d("MapFentelinAppsee - Event | ${event.eventName.eventString}")
        val tracker = appseeAnalyticsTracker.get()
        if (tracker == null) {
            val error = IllegalStateException("Appsee tracker should not be null")
            indoorMapLogger.log(IndoorMapLogEvent.Error(error))
            if (buildConfigWrapper.isEnabled) throw error
            return
        }
        // Map plus lets the caller's properties win on key clashes, so a caller can override any
        // screen value.
        val params = buildScreenParams() + properties
        tracker.trackOrQueueEvent(event.eventName.eventString, params)
        Timber.d("MapFentelinAppsee params: $params")
    }
}
