package tabvisibility

import android.app.Activity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity

/**
 * Only a [TabsActivity] has a tab bar, so only it gets the event.
 */
class TabVisibilityControllerImpl(
    private val tabVisibilityEventDispatcher: TabVisibilityEventDispatcher
) : TabVisibilityController {

    override fun setTabsVisible(activity: Activity, isVisible: Boolean) {
        (activity as? TabsActivity)?.also {
            tabVisibilityEventDispatcher.setTabsVisible(it, isVisible)
        }
    }
}
