/*
 * Groups incoming touch broadcasts into one gesture at a time. An unhandled touch is added to the
 * current TouchSequenceBroadcast, which is created on demand, reposted and passed to a
 * TouchGestureListener that may mark it recognized. A handled touch can close the gesture. Closing
 * posts the gesture as ENDED, recycles the MotionEvent of each child and clears it so the next
 * touch starts fresh.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.GestureState;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchSequenceBroadcast;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

/**
 * This class groups TouchEventBroadcasts into gestures and posts them as TouchSequenceBroadcasts.
 */
public final class TouchGestureDetector extends BaseDetectionLayer {
    public static final String TAG = "GestureDetector";
    private final TouchGestureListener gestureListener;

    /**
     * The gesture in progress, or null between gestures; TouchGestureListener writes its state and
     * kind directly.
     */
    TouchSequenceBroadcast gesture;

    // Constructors
    public TouchGestureDetector(EventBus eventBus) {
        super(eventBus);

        gestureListener = new TouchGestureListener(this);
    }

    private void startGesture(TouchEventBroadcast touch) {
        if (gesture == null) {
            gesture = new TouchSequenceBroadcast();
        }

        gesture.addChild(touch);

        // The broadcast is posted before the IDLE-to-BEGAN change and before the listener runs, so
        // anything the listener recognizes shows up only in a later post.
        postBroadcast(gesture);

        if (gesture.state == GestureState.IDLE) {
            gesture.state = GestureState.BEGAN;
        }

        gestureListener.handleEvent(touch);
    }

    private void endGesture(TouchEventBroadcast touch) {
        // Closes only when the handled touch is the latest child and either the gesture is already
        // recognized or the touch is ACTION_UP or ACTION_CANCEL; an older touch or a mid-gesture
        // move leaves the gesture open.
        if (gesture != null && gesture.getLast() == touch && (gesture.state == GestureState.RECOGNIZED || touch.getEvent().getActionMasked() == MotionEvent.ACTION_UP || touch.getEvent().getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            cancelGesture();
        }
    }

    private void cancelGesture() {
        gesture.state = GestureState.ENDED;

        postBroadcast(gesture);

        try {
            for (TouchEventBroadcast touch : gesture) {
                touch.getEvent().recycle();
            }
        } catch(Exception exception) {
            AnalyticsLogger.logError(exception, JsonUtils.decode(""));
        } finally {
            // Clearing in finally means the next touch starts a new gesture even when recycling
            // throws.
            gesture = null;
        }
    }

    @Override
    protected void onStart() {
        subscribeWithPriority(TouchEventBroadcast.class, this::onEvent, Integer.MAX_VALUE);
    }

    public void onEvent(TouchEventBroadcast touch) {
        // A touch is unhandled when TouchEventHandler first posts it at touch start;
        // PendingTouchTask sets handled before dispatching it again at touch end.
        if (!touch.isHandled()) {
            startGesture(touch);
        } else {
            endGesture(touch);
        }
    }
}
