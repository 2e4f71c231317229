/*
 * A completion callback that, when a dispatched touch event finishes, removes its PendingTouchTask
 * from the owning layer's set of pending tasks.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.internal.utils.broadcasts.Completion;

final class CancelSubscription extends Completion {
    // Instance Members
    final PendingTouchTask task;

    // Constructors
    CancelSubscription(PendingTouchTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        task.outer.owner.pendingTasks.remove(task);
    }
}
