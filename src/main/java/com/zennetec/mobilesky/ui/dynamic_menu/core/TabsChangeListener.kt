package com.zennetec.mobilesky.ui.dynamic_menu.core

/**
 * Receives notice when the bottom tabs are rebuilt or the selection moves.
 */
interface TabsChangeListener {

    /**
     * Invoked when the bottom menu items are refreshed.
     */
    fun onTabsRefreshed()

    /**
     * Invoked when the selected bottom tab changes.
     */
    fun onTabsSelectionChanged()
}
