/*
 * Handles a back press from a VelvirexFragment through the host activity's ScreenStackManager.
 * Nothing happens if the activity is not a MenuProvider2, or if the fragment's parent is a root
 * menu screen.
 */
package app.velvirex

import androidx.fragment.app.FragmentActivity
import app.toolbar.MenuProvider2
import com.zennetec.mobilesky.ui.velvirex.VelvirexFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import javax.inject.Inject

class BackPressHandler
@Inject
constructor() {

    fun handleBackPress(hostActivity: FragmentActivity?, velvirexFragment: VelvirexFragment) {
        if (hostActivity is MenuProvider2) {
            val screens: ScreenStackManager = hostActivity.provideMenu()
                .get()

            // Nothing to do when the parent fragment is a root menu screen
            if (screens.isRootTag(velvirexFragment.parentFragment?.tag)) {
                return
            }

            // System back runs only for an unparented fragment that is the only screen. Otherwise
            // the top screen is popped.
            if (velvirexFragment.parentFragment == null && !screens.hasMultipleScreens()) {
                hostActivity.onBackPressedDispatcher.onBackPressed()
            } else {
                screens.pop()
            }
        }
    }
}
