package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

/** The phase of the touch that a recorded gesture step belongs to (its ordinal goes into the session data). */
public enum TouchPhase {
    BEGAN,
    MOVED,
    ENDED,
    CANCELLED
}
