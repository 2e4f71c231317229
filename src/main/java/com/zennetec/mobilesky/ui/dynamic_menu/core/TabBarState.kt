package com.zennetec.mobilesky.ui.dynamic_menu.core

/**
 * The bottom tab bar as built from the instance's tab bar model: the color of the selected tab
 * (the tab bar model's color, else the theme color) and the visible tabs in order, the 'More'
 * tab last. Two states are equal when color and tabs are equal, so a rebuild that changed
 * nothing is not posted again.
 */
data class TabBarState @JvmOverloads constructor(
    val selectedColor: Int,
    val tabs: MutableList<Tab> = ArrayList()
)
