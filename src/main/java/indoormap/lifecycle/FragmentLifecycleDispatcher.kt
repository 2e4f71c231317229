/*
 * Maps each indoor map fragment lifecycle event to a bottom navigation update and an orientation
 * change on the same fragment. Detached and Hidden pass their matching ScannerCommand and put
 * orientation back under sensor control. Visible sends FentelinFragmentVisible and locks the
 * screen to portrait.
 */
package indoormap.lifecycle

import bottomnav.BarcodeViewAction
import bottomnav.ScannerCommand
import orientation.OrientationLock

/**
 * Routes [IndoorMapFragmentLifecycleEvent]s to the bottom nav visibility helper and the rotation executor.
 */
internal class FragmentLifecycleDispatcher(
    private val bottomNavVisibilityHelper: BarcodeViewAction,
    private val indoorMapRotationExecutor: OrientationLock
) : FragmentLifecycleListener {
    override fun handleEvent(indoorMapFragmentLifecycleEvent: IndoorMapFragmentLifecycleEvent) {
        // Each branch updates the bottom navigation before changing the orientation.
        when (indoorMapFragmentLifecycleEvent) {
            is IndoorMapFragmentLifecycleEvent.Detached -> onDetached(indoorMapFragmentLifecycleEvent)
            is IndoorMapFragmentLifecycleEvent.Hidden -> onHidden(indoorMapFragmentLifecycleEvent)
            is IndoorMapFragmentLifecycleEvent.Visible -> onVisible(indoorMapFragmentLifecycleEvent)
        }
    }

    private fun onDetached(fentelinFragmentDetachedEvent: IndoorMapFragmentLifecycleEvent.Detached) {
        bottomNavVisibilityHelper.updateBottomNav(
            fentelinFragmentDetachedEvent.fragment,
            ScannerCommand.FentelinFragmentDetached
        )
        // Leaving the map releases the portrait lock that onVisible applied.
        indoorMapRotationExecutor.lockSensorOrientation(fentelinFragmentDetachedEvent.fragment)
    }

    private fun onHidden(fentelinFragmentHiddenEvent: IndoorMapFragmentLifecycleEvent.Hidden) {
        bottomNavVisibilityHelper.updateBottomNav(
            fentelinFragmentHiddenEvent.fragment,
            ScannerCommand.FentelinFragmentHidden
        )
        indoorMapRotationExecutor.lockSensorOrientation(fentelinFragmentHiddenEvent.fragment)
    }

    private fun onVisible(fentelinFragmentVisibleEvent: IndoorMapFragmentLifecycleEvent.Visible) {
        bottomNavVisibilityHelper.updateBottomNav(
            fentelinFragmentVisibleEvent.fragment,
            ScannerCommand.FentelinFragmentVisible
        )
        // Portrait is locked only while the map is visible.
        indoorMapRotationExecutor.lockPortrait(fentelinFragmentVisibleEvent.fragment)
    }
}
