package tabvisibility

import androidx.fragment.app.FragmentActivity

/**
 * Reports to the tabs screen whether its tab bar is shown while a full-screen map is open.
 */
interface TabVisibilityEventDispatcher {
    fun setTabsVisible(activity: FragmentActivity, isVisible: Boolean)
}
