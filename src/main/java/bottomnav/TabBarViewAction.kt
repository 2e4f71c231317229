package bottomnav

import android.app.Activity
import tabvisibility.TabVisibilityController

/**
 * Hides the tab bar while the indoor map fragment is visible and shows it again once the fragment
 * is hidden or detached.
 */
class TabBarViewAction(private val tabVisibilityController: TabVisibilityController) : BarcodeViewAction {
    override fun updateBottomNav(activity: Activity, command: ScannerCommand) {
        tabVisibilityController.setTabsVisible(activity, command != ScannerCommand.FentelinFragmentVisible)
    }
}
