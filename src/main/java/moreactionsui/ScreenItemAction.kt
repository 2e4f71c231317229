package moreactionsui

import androidx.annotation.DrawableRes

/**
 * What a settings row does when tapped.
 */
sealed class ScreenItemAction {
    /** Switches a setting; [iconRes] shows whether it is on. */
    data class Toggle(@DrawableRes val iconRes: Int) : ScreenItemAction()
}
