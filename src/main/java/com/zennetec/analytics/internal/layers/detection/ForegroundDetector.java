/*
 * Tracks whether the app is in the foreground and broadcasts each change as a
 * ConnectivityBroadcast. Its ActivityTracker component adjusts activityCount and the flag as
 * activities start and stop, and an IdleTask, run after a stop, clears the flag only if the count
 * is still zero. The flag is first set in onStart from whether the host has an activity.
 */
package com.zennetec.analytics.internal.layers.detection;

import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.ComponentHost;
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityBroadcast;
import com.zennetec.analytics.internal.utils.SafeTask;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

public final class ForegroundDetector extends BaseDetectionLayer {
    private final ComponentHost host;
    boolean foreground = false;
    int activityCount = 0;
    /**
     * These package-private fields are read and changed directly by ActivityTracker and IdleTask
     * in this package.
     */
    SafeTask idleTask = new IdleTask(this);

    public ForegroundDetector(EventBus bus, ComponentHost host) {
        super(bus);
        this.host = host;
    }

    /**
     * Sets the foreground flag and broadcasts it. When the value is unchanged, does nothing.
     *
     * @param value The foreground flag.
     */
    final void setForeground(boolean value) {
        // Skipping equal values keeps repeated calls from sending duplicate broadcasts.
        if (foreground == value)
            return;

        foreground = value;
        postBroadcast(new ConnectivityBroadcast(value));
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    protected void onStart() {
        super.onStart();

        foreground = host.getActivity() != null;

        // Broadcasts unconditionally, unlike setForeground, so subscribers get the starting state
        // even when it is false.
        postBroadcast(new ConnectivityBroadcast(foreground));
    }

    @Override
    public DetectionComponent[] createComponents() {
        return new DetectionComponent[]{
                new ActivityTracker(this, host)
        };
    }
}
