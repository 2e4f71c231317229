/*
 * Counts started activities for ForegroundDetector: a start sets the foreground flag when the
 * count is zero and cancels any pending idle check, while a stop lowers the count and schedules
 * that check 700 ms later.
 */
package com.zennetec.analytics.internal.layers.detection;

import android.app.Activity;

import com.zennetec.analytics.internal.layers.detection.base.ActivityLifecycleListener;
import com.zennetec.analytics.internal.layers.detection.base.ComponentHost;
import com.zennetec.analytics.internal.utils.HandlerUtils;

/**
 * The ActivityTracker manages the amount of visible activities.
 */
final class ActivityTracker extends ActivityLifecycleListener {
    final ForegroundDetector owner;

    ActivityTracker(ForegroundDetector foreground, ComponentHost host) {
        super(host);

        owner = foreground;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (owner.activityCount == 0 && !owner.foreground) {
            owner.setForeground(true);
        }

        owner.activityCount++;
        // Cancelling the idle task keeps a stop followed quickly by a start from clearing the
        // foreground flag in between.
        HandlerUtils.removeFromMain(owner.idleTask);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        owner.activityCount--;
        // For example, one activity stopping then another starting within 700 ms leaves the count
        // at 1 and the flag untouched.
        HandlerUtils.postToMainDelayed(owner.idleTask, 700L);
    }
}
