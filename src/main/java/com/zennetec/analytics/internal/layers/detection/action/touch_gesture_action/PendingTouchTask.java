package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.internal.utils.SafeTask;

final class PendingTouchTask extends SafeTask {
    // Instance Members
    final com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast touch;
    final TouchEventHandler outer;

    // Constructors
    PendingTouchTask(TouchEventHandler outer, com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast touch) {
        this.outer = outer;
        this.touch = touch;
    }

    /**
     * Runs once the touch has ended:
     * 1. Mark the touch event handled.
     * 2. Dispatch the touch event, with a completion that removes it from the pending tasks.
     */
    @Override
    public void execute() {
        // Skip if this task is no longer pending
        if (!outer.owner.pendingTasks.contains(this)) {
            return;
        }

        touch.setHandled(true);

        outer.owner.dispatchEvent(touch, new CancelSubscription(this));
    }
}
