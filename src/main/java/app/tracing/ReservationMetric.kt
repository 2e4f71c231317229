/*
 * Maps each reservation metric to the performance trace reported when it starts and stops.
 */
package app.tracing

import app.analytics.PerformanceTrace2
import app.analytics.ScreenLoadTrace

/**
 * Custom performance traces
 * for map reservations
 */
enum class ReservationMetric(val eventName: PerformanceTrace2) {
    RESERVATION_LOAD(PerformanceTrace2.ReservationLoadCustomMapTrace),
    /**
     * This constant wraps the same screen-load trace as FENTELIN_SCREEN_LOAD, so both metrics
     * report that one trace.
     */
    RESERVATION_SCREEN_LOAD(ScreenLoadTrace.CustomMapScreenLoadTrace),
    RESERVATION_FLOOR_LIST_LOAD(PerformanceTrace2.ReservationLoadCustomMapFloorListTrace),
    RESERVATION_SWITCH_FLOOR_LOAD(PerformanceTrace2.ReservationCustomMapFloorSwitchTrace),
}
