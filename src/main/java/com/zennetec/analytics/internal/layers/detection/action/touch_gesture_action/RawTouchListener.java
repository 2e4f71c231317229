package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

/**
 * This interface allows for raw touch event listening
 */
public interface RawTouchListener {
    /**
     * Called when a raw touch event occurs.
     *
     * @param motionEvent The motion event captured during the raw touch event
     */
    void onRawEvent(MotionEvent motionEvent);
}
