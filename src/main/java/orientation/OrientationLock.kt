package orientation

import android.app.Activity

/**
 * Abstraction for locking the screen orientation of the hosting [Activity].
 *
 * @see ActivityOrientationLock
 */
interface OrientationLock {

    /**
     * Lets the device sensor pick any orientation, including reverse ones.
     */
    fun lockSensorOrientation(activity: Activity)

    fun lockPortrait(activity: Activity)
}
