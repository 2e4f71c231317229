package com.zennetec.sdk.analytics

/**
 * The analytics opt of a user on an instance. AppseePreferences stores the ordinal, so the order
 * of the constants must not change; NO_OPT (0) is what an empty store reads as.
 * [levelName] names the SNAnalyticsTrackingLevel the state is applied as; FULL has no level of
 * its own there and is applied as the widest one, Basic.
 */
enum class ConsentState(private val trackingLevelName: String) {
    NO_OPT("Disabled"),
    DISABLED("Disabled"),
    ESSENTIAL_TRACKING("EssentialTracking"),
    BASIC("Basic"),
    FULL("Basic");

    fun levelName(): String = trackingLevelName
}
