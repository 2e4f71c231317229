package com.zennetec.mobilesky.utils

import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import app.model.ThemeColors

/**
 * Picks + applies the canvas background under a SGV container.
 */
object ThemeBackgroundHelper {

    /** Pick the background color for a container.
     * - Dark mode + horizontal → themeColorLowerAltG
     * - Otherwise → dialogBackgroundColor */
    @JvmStatic
    fun pickBackgroundColor(
        themeColors: ThemeColors,
        isDark: Boolean,
        isHorizontal: Boolean
    ): Int {
        return if (isDark && isHorizontal) {
            themeColors.themeColorLowerAltG
        } else {
            themeColors.dialogBackgroundColor
        }
    }

    /** Convenience helper that applies background color to the container using the selector. */
    @JvmStatic
    fun applyBackgroundColor(
        themeColors: ThemeColors,
        sgvContainer: RootSGViewContainer,
        isDark: Boolean,
        isHorizontal: Boolean
    ) {
        sgvContainer.setBackgroundColor(pickBackgroundColor(themeColors, isDark, isHorizontal))
    }
}
