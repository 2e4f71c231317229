package messages

import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager

/**
 * Messages the screens publish to the client refresh manager.
 */
sealed class RefreshMessage {
    /** The screen with [screenId] is now shown by [screenStackManager]. */
    data class ScreenStackUpdate(
        val screenId: String,
        val screenStackManager: ScreenStackManager,
    ) : RefreshMessage()
}
