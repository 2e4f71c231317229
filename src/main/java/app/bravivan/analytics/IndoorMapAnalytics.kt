/*
 * AppseeIndoorMapAnalytics needs setScreenParameters called before trackEvent, or its lateinit
 * fields throw.
 */
package app.bravivan.analytics

interface IndoorMapAnalytics {
    fun trackEvent(event: IndoorMapEvent)
    fun setScreenParameters(parameters: BraviVanAnalyticsParameters)
}
