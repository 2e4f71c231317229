/*
 * Gives every activity its own BundleActivityComposition, all sharing one BundleCache, and drives
 * it through three steps: restore on pre-create, save after the activity's own state saving, and a
 * hook on each start. No activity is excluded, so getScope returns null only before pre-create or
 * after destroy.
 */
package app.lifecycle.callbacks

import android.app.Activity
import android.os.Bundle
import com.zennetec.mobilesky.baseactivity.BundleActivityComposition
import com.zennetec.mobilesky.utils.BundleCache
import javax.inject.Inject

/** Creates a [BundleActivityComposition] for each activity.  */
class BundleActivityCallbacks @Inject constructor(
        private val bundleCache: BundleCache) : ScopedActivityCallbacks<BundleActivityComposition>() {
    override fun createScope(activity: Activity): BundleActivityComposition {
        return BundleActivityComposition(bundleCache)
    }

    override fun onActivityPreCreated(
            activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        getScope(activity)?.restoreState(activity, savedInstanceState)
    }

    override fun onActivityPostSaveInstanceState(
            activity: Activity, outState: Bundle) {
        // Post-save runs after the activity has written its own state, so saveState sees the final
        // outState.
        super.onActivityPostSaveInstanceState(activity, outState)
        getScope(activity)?.saveState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        getScope(activity)?.onStarted(activity)
    }
}
