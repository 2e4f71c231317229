/*
 * Pins an activity to the orientation it is showing now, and later releases it back to free
 * user-controlled rotation. Locking reads the default display's rotation and the current window
 * bounds, works out whether the device is naturally portrait, and maps the current rotation to the
 * fixed orientation constant that matches it. Both public methods do nothing when given a null
 * activity.
 */
package app.orientation

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.view.Display
import android.view.Surface
import javax.inject.Inject

class OrientationLocker @Inject constructor() {

    fun lockOrientation(activity: Activity?) {
        if (activity == null) {
            return
        }
        activity.requestedOrientation = computeOrientation(activity)
    }

    fun unlockOrientation(activity: Activity?) {
        if (activity == null) {
            return
        }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
    }

    // Maps each display rotation to the orientation that keeps the current one fixed
    private fun getOrientationMap(displayBounds: Rect, display: Display): Map<Int, Int> {
        // At rotation 0 or 180 the window keeps the natural shape, and at 90 or 270 the shape is
        // swapped. For example, a 1080x2400 phone at ROTATION_90 reports 2400x1080 bounds, so
        // width > height and it is naturally portrait. Square bounds give false at every rotation
        // and use the landscape map.
        val isNaturallyPortrait = when (display.rotation) {
            Surface.ROTATION_0 -> displayBounds.width() < displayBounds.height()
            Surface.ROTATION_90 -> displayBounds.width() > displayBounds.height()
            Surface.ROTATION_180 -> displayBounds.width() < displayBounds.height()
            Surface.ROTATION_270 -> displayBounds.width() > displayBounds.height()
            else -> true
        }

        return if (isNaturallyPortrait) {
            mapOf(
                Surface.ROTATION_0 to ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                Surface.ROTATION_90 to ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                Surface.ROTATION_180 to ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
                Surface.ROTATION_270 to ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            )
        } else {
            // For a naturally landscape display, a quarter turn from rotation 0 puts the screen in
            // portrait, so the portrait and landscape entries swap places.
            mapOf(
                Surface.ROTATION_0 to ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                Surface.ROTATION_90 to ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                Surface.ROTATION_180 to ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                Surface.ROTATION_270 to ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            )
        }
    }

    private fun computeOrientation(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val displayBounds = activity.windowManager.currentWindowMetrics.bounds
        // Throws if the window manager has no default display.
        val orientationMap = getOrientationMap(displayBounds, display!!)
        // Any rotation outside the four mapped keys falls back to free rotation instead of
        // locking.
        return orientationMap[display.rotation] ?: ActivityInfo.SCREEN_ORIENTATION_FULL_USER
    }

}
