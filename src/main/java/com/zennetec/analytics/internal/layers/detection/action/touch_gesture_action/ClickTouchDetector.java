/*
 * Narrows the event-building step of the touch gesture element detector for clicks. It takes the
 * event the base class builds. For a CLICK on a view whose runtime class name matches the string
 * from VolatileValueHolder.decodeString, it returns a newly built CLICK broadcast instead.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.BroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ViewEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchSequenceBroadcast;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;
import com.zennetec.analytics.internal.utils.ViewUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.concurrency.VolatileValueHolder;

public final class ClickTouchDetector extends TouchGestureElementDetector {
    // Constructors
    public ClickTouchDetector(EventBus eventBus, GestureDetectionHost owner) {
        super(eventBus, owner);
    }

    @Override
    protected ViewEventBroadcast createEvent(View view, TouchSequenceBroadcast gesture, MotionEvent motionEvent) {
        ViewEventBroadcast event = super.createEvent(view, gesture, motionEvent);

        // A null base event or one whose source is not CLICK reaches the final return unchanged.
        if (event != null && event.getSource() == BroadcastType.CLICK) {
            if (view.getClass().getName().equals(VolatileValueHolder.decodeString(""))) {
                // The replacement gets a new uploader for the view, the default view path and the
                // touch types from ViewUtils, not the values the base event carried.
                return new ViewEventBroadcast(BroadcastType.CLICK, createViewUploader(view), ViewUtils.getDefaultViewPath(view), view, ViewUtils.getTouchTypes());
            }
        }

        return event;
    }
}
