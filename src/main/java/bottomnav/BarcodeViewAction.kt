package bottomnav

import android.app.Activity

/**
 * Shows or hides the activity's bottom navigation as the indoor map fragment hosted in it becomes
 * visible, hidden or detached.
 */
interface BarcodeViewAction {
    fun updateBottomNav(activity: Activity, command: ScannerCommand)
}
