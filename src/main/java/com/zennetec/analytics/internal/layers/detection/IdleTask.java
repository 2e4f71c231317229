package com.zennetec.analytics.internal.layers.detection;

import com.zennetec.analytics.internal.utils.SafeTask;

/**
 * The IdleTask clears the foreground flag when no activity is started.
 */
final class IdleTask extends SafeTask {
    final ForegroundDetector owner;

    IdleTask(ForegroundDetector owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        if (owner.activityCount == 0)
            owner.setForeground(false);
    }
}
