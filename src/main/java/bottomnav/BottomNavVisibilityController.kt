package bottomnav

import android.app.Activity

/**
 * Shows or hides the activity's bottom navigation (and locks or frees its orientation) as map
 * wrapper fragments come and go (IndoorMapModule provides BottomNavVisibilityControllerImpl).
 */
interface BottomNavVisibilityController {
    fun updateVisibility(activity: Activity, event: BottomNavVisibilityEvent)
}
