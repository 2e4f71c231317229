/*
 * Applies orientation requests by setting the activity's requested orientation to either full
 * sensor rotation or fixed portrait.
 */
package orientation

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Orientation lock implementation that delegates directly to [Activity.requestedOrientation].
 */
class ActivityOrientationLock : OrientationLock {

    /**
     * Full sensor permits all four orientations.
     */
    override fun lockSensorOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun lockPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
