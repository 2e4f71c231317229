/*
 * A mutable record of one pointer position and its time in milliseconds, linked to the
 * StringHelper that owns it.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

final class TouchSample {
    public float xValue;
    public float yValue;
    public long timeMillis;

    // Instance Members
    final StringHelper owner;

    // Constructors
    public TouchSample(StringHelper owner, float x, float y, long pastTimeInMillis) {
        this.owner = owner;
        xValue = x;
        yValue = y;
        timeMillis = pastTimeInMillis;
    }

}
