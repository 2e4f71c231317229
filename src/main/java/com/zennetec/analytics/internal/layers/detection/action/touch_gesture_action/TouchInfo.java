package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

/**
 * Kind of gesture recognised for a touch sequence; NONE until a gesture is recognised.
 */
public enum TouchInfo {
    NONE,
    RAW,
    TAP,
    SWIPE,
    SWIPE_LEFT,
    SWIPE_RIGHT,
    SWIPE_UP,
    SWIPE_DOWN,
    PAN_FORWARD,
    PAN_BACKWARD,
    ROTATE,
    SUCCESS;

    /** Swipes and pans move a scroll container. */
    public boolean isScrollGesture() {
        switch (this) {
            case SWIPE:
            case SWIPE_LEFT:
            case SWIPE_RIGHT:
            case SWIPE_UP:
            case SWIPE_DOWN:
            case PAN_FORWARD:
            case PAN_BACKWARD:
                return true;
            default:
                return false;
        }
    }

    /** A tap presses the view under the finger. */
    public boolean isButtonActive() {
        return this == TAP;
    }
}
