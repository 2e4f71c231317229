/*
 * Keeps DisplayConfigMonitor tied to the foreground activity: each resume schedules a throttled
 * display refresh and registers the monitor for configuration callbacks on that activity, and each
 * pause clears the stored hash if it matches and unregisters those callbacks.
 */
package com.zennetec.analytics.internal.layers.detection.display_config

import android.app.Activity
import com.zennetec.analytics.internal.layers.detection.base.ActivityLifecycleListener
import com.zennetec.analytics.internal.layers.detection.base.ComponentHost

class ActivityWatcher internal constructor(
    private val owner: DisplayConfigMonitor,
    host: ComponentHost
) : ActivityLifecycleListener(host) {


    override fun onActivityResumed(activity: Activity) {

        DisplayConfigMonitor.requestRefresh(owner, activity)

        // Registration is skipped only for the activity recorded in onStart, which is already
        // registered; resumes never set the hash themselves.
        if (DisplayConfigMonitor.getActivityHash(owner) != System.identityHashCode(activity)) {
            activity.registerComponentCallbacks(owner)
        }
    }


    override fun onActivityPaused(activity: Activity) {
        // Clearing the hash makes the next resume of this same activity register again, matching
        // the unregister below.
        if (DisplayConfigMonitor.getActivityHash(owner) == System.identityHashCode(activity)) {
            DisplayConfigMonitor.setActivityHash(owner, null)
        }
        activity.unregisterComponentCallbacks(owner)
    }
}
