package bottomnav

import android.app.Activity
import orientation.OrientationLock
import tabvisibility.TabVisibilityController

/**
 * While the map's wrapper fragment is attached the tab bar is hidden and the screen may rotate;
 * once it is detached the tab bar comes back and the screen is locked to portrait again.
 */
class BottomNavVisibilityControllerImpl(
    private val tabVisibilityController: TabVisibilityController,
    private val orientationLock: OrientationLock,
) : BottomNavVisibilityController {

    override fun updateVisibility(activity: Activity, event: BottomNavVisibilityEvent) {
        when (event) {
            BottomNavVisibilityEvent.WrapperFragmentAttached -> {
                tabVisibilityController.setTabsVisible(activity, false)
                orientationLock.lockSensorOrientation(activity)
            }

            BottomNavVisibilityEvent.WrapperFragmentDetached -> {
                tabVisibilityController.setTabsVisible(activity, true)
                orientationLock.lockPortrait(activity)
            }
        }
    }
}
