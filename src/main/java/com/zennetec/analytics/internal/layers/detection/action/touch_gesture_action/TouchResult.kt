package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

/**
 * Outcome of a gesture rule: the view consumes the touch, does not, or the rule cannot tell.
 */
enum class TouchResult {
    CONSUMED,
    NOT_CONSUMED,
    UNDECIDED,
}
