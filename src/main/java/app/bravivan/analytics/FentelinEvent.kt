/*
 * Callers pass these entries to FentelinAnalytics.trackEvent, which logs and sends
 * eventName.eventString as the tracked event name. The set covers map open and close, route
 * overview, viewing steps, starting and ending directions, and the bottom drawer button, and so
 * limits which tracker events this path can send.
 */
package app.bravivan.analytics

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker

/**
 * Maps each fentelin action to its tracker event; the names match one to one.
 */
enum class FentelinEvent(val eventName: AppseeAnalyticsTracker.AnalyticsEvent) {
    FENTELIN_MAP_OPEN(AppseeAnalyticsTracker.AnalyticsEvent.FENTELIN_MAP_OPEN),
    FENTELIN_ROUTE_OVERVIEW_OPEN(AppseeAnalyticsTracker.AnalyticsEvent.FENTELIN_ROUTE_OVERVIEW_OPEN),
    FENTELIN_VIEW_STEPS_TAP(AppseeAnalyticsTracker.AnalyticsEvent.FENTELIN_VIEW_STEPS_TAP),
    FENTELIN_MAP_CLOSE(AppseeAnalyticsTracker.AnalyticsEvent.FENTELIN_MAP_CLOSE),
    FENTELIN_START_DIRECTIONS_TAP(AppseeAnalyticsTracker.AnalyticsEvent.FENTELIN_START_DIRECTIONS_TAP),
    FENTELIN_END_DIRECTIONS_TAP(AppseeAnalyticsTracker.AnalyticsEvent.FENTELIN_END_DIRECTIONS_TAP),
    FENTELIN_BOTTOM_DRAWER_BUTTON(AppseeAnalyticsTracker.AnalyticsEvent.FENTELIN_BOTTOM_DRAWER_BUTTON)
}
