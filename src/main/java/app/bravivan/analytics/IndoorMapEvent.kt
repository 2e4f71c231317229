/*
 * Entries passed to IndoorMapAnalytics.trackEvent; AppseeIndoorMapAnalytics sends
 * eventName.eventString as the event name. The seven entries cover opening and closing the
 * reservation map, pin taps, floor switching, and selecting, deselecting and viewing spaces, each
 * wrapping the tracker constant of the same name.
 */
package app.bravivan.analytics

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker

enum class IndoorMapEvent(val eventName: AppseeAnalyticsTracker.AnalyticsEvent) {
    RESERVATION_MAP_OPEN(AppseeAnalyticsTracker.AnalyticsEvent.RESERVATION_MAP_OPEN),
    RESERVATION_MAP_PIN_TAP(AppseeAnalyticsTracker.AnalyticsEvent.RESERVATION_MAP_PIN_TAP),
    RESERVATION_MAP_SELECT_SPACES(AppseeAnalyticsTracker.AnalyticsEvent.RESERVATION_MAP_SELECT_SPACES),
    RESERVATION_MAP_SWITCH_FLOOR_TAP(AppseeAnalyticsTracker.AnalyticsEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP),
    RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP(AppseeAnalyticsTracker.AnalyticsEvent.RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP),
    RESERVATION_MAP_DESELECT_SPACES(AppseeAnalyticsTracker.AnalyticsEvent.RESERVATION_MAP_DESELECT_SPACES),
    RESERVATION_MAP_CLOSE(AppseeAnalyticsTracker.AnalyticsEvent.RESERVATION_MAP_CLOSE)
}
