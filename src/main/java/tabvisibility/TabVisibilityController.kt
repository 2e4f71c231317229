package tabvisibility

import android.app.Activity

/**
 * Shows or hides the tab bar of the activity hosting the map; other activities are left alone.
 */
interface TabVisibilityController {
    fun setTabsVisible(activity: Activity, isVisible: Boolean)
}
