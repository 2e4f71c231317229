package com.zennetec.mobilesky.parameter

/**
 * Where the server places an action button of a form (its "uiLocation", compared without case).
 */
enum class ButtonLocation {
    TOP,
    TOP_ICON;

    val value: String
        get() = name
}
