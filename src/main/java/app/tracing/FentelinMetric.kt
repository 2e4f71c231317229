package app.tracing

import app.analytics.PerformanceTrace2
import app.analytics.ScreenLoadTrace

/**
 * Custom performance traces
 * for map fentelin
 */
enum class FentelinMetric(val eventName: PerformanceTrace2) {
    /**
     * Each constant wraps the trace that is reported when the fentelin metric starts and stops.
     */
    FENTELIN_LOAD(PerformanceTrace2.LoadCustomMapTrace),
    /**
     * Shares its screen load trace with the reservation screen load metric.
     */
    FENTELIN_SCREEN_LOAD(ScreenLoadTrace.CustomMapScreenLoadTrace),
    FENTELIN_EDIT_START_LOCATION_LOAD(PerformanceTrace2.LoadStartLocationCustomMapTrace),
    FENTELIN_SWITCH_FLOOR_LOAD(PerformanceTrace2.CustomMapFloorSwitchTrace),
}
