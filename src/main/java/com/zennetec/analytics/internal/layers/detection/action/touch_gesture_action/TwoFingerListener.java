/*
 * Callbacks for the two-finger rotation and distance change that TwoFingerTracker reports on the
 * final ACTION_UP.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

public interface TwoFingerListener {
    void onRotate(float degrees, short[] pointers, MotionEvent event);

    void onPan(int distance, short[] pointers, MotionEvent event);
}
