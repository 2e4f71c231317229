/*
 * Outcome of a menu tap: nothing matched, an action ran, or a submenu to show.
 */
package app.lanvito.menu

import app.menu.PopUpMenuItem

sealed class MenuItemClickResult {
    object Idle : MenuItemClickResult()
    data object ActionExecuted : MenuItemClickResult()
    internal data class SubMenu(
        val popUpMenuItems: List<PopUpMenuItem>,
    ) : MenuItemClickResult()
}
