package app.inject

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsEvent as TrackingEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey as TrackingProperties
import javax.inject.Inject
import javax.inject.Provider

class FavoriteScreenAnalytics
    @Inject
    constructor(
        private val tracker: Provider<AppseeAnalyticsTracker>,
    ) {
        // Null ids are passed to toString, so they are recorded as the text "null" rather than
        // left out; APPLICATION_NAME carries the tracker's app name.
        fun trackFavoriteScreenOpen(screenType: String?, favoriteId: String?) {
            val properties =
                mutableMapOf<String, String>().apply {
                    put(TrackingProperties.APPLICATION_NAME.keyString, tracker.get()?.getAppName().toString())
                    put(TrackingProperties.APPLET_ID.keyString, favoriteId.toString())
                    put(TrackingProperties.APPLET_TYPE.keyString, screenType.toString())
                }
            // The provider is read again here; when it gives null the event is silently skipped.
            tracker.get()?.trackOrQueueEvent(
                TrackingEvent.FAVORITE_SCREEN_OPEN.eventString,
                properties,
            )
        }
    }
