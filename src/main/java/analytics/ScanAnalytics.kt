package analytics

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker

class ScanAnalytics {

    companion object {

        /**
         * Track scan source in analytics
         * @param appseeAnalyticsTracker Instance of AppseeAnalyticsTracker
         * @param scanSource Source of scan event.
         *        ScanSource represents from where the barcode event was triggered
         *
         */
        fun trackScanSource(
            appseeAnalyticsTracker: AppseeAnalyticsTracker,
            scanSource: ScanSource
        ) {
            // The event's eventString is reused as the single property key, so the event name and
            // its property key are always the same string. The value is the enum constant's name,
            // so renaming a ScanSource constant changes what is recorded.
            val eventName = AppseeAnalyticsTracker.AnalyticsEvent.BARCODE_INPUT_TYPE
            val eventProperties = mapOf(
                eventName.eventString to scanSource.name
            )
            appseeAnalyticsTracker.trackOrQueueEvent(
                event = eventName.eventString,
                properties = eventProperties
            )
        }

        /**
         * Track scan type in analytics
         * @param appseeAnalyticsTracker Instance of AppseeAnalyticsTracker
         * @param scanType Type of scan event.
         *        ScanType represents type of the barcode event scanned
         *
         */
        fun trackScanType(
            appseeAnalyticsTracker: AppseeAnalyticsTracker,
            scanType: ScanType
        ) {
            // As with the source event, the property key equals the event name and the value is
            // the ScanType constant's name.
            val eventName = AppseeAnalyticsTracker.AnalyticsEvent.BARCODE_TYPE
            val eventProperties = mapOf(
                eventName.eventString to scanType.name
            )

            appseeAnalyticsTracker.trackOrQueueEvent(
                event = eventName.eventString,
                properties = eventProperties
            )
        }
    }
}
