/*
 * Carries the five screen values that setScreenParameters copies into AppseeIndoorMapAnalytics.
 */
package app.bravivan.analytics

data class BraviVanAnalyticsParameters(
    val screenName: String,
    val screenId: String,
    val screenType: String,
    val scopeName: String,
    val scopeId: String
)
