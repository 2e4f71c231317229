/*
 * Connects touch start and end callbacks to the shared state of TouchGestureLayer. A start records
 * the broadcast time, builds and posts a touch event, and registers a PendingTouchTask. The
 * matching end enables that event when it was a click and posts the task to the main thread.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.base.DetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;
import com.zennetec.analytics.internal.utils.HandlerUtils;

final class TouchEventHandler extends DetectionLayer {
    // Instance Members
    final TouchGestureLayer owner;

    // Constructors

    TouchEventHandler(TouchGestureLayer host, GestureDetectionHost owner) {
        super(owner);

        this.owner = host;
    }

    // Overridden Methods
    @Override
    public void onEndTouch(MotionEvent motionEvent, boolean isClick, long broadcastTime) {
        // An end whose broadcast time differs from the last recorded start belongs to an earlier
        // touch and is ignored, so only the latest touch is finished.
        if (broadcastTime == owner.touchTime) {
            owner.touchEvent.setEnabled(isClick);

            HandlerUtils.postToMain(owner.pendingTask);
        }
    }

    @Override
    public void onStartTouch(MotionEvent motionEvent, View sourceView, long broadcastTime) {
        // Clone the motion event
        motionEvent = MotionEvent.obtain(motionEvent);

        owner.touchTime = broadcastTime;

        owner.touchEvent = owner.createTouchEvent(motionEvent);

        owner.pendingTask = new PendingTouchTask(this, owner.touchEvent);
        // The task is added to the set before it can run, so PendingTouchTask.execute finds it
        // there; once it is removed, execute does nothing.
        owner.pendingTasks.add(owner.pendingTask);

        owner.postBroadcast(owner.touchEvent);
    }
}
