/*
 * Adapts ThemingManager to the ThemeColors interface by reading each color from the manager on
 * every call, so no values are cached here. Manager values that can be null fall back to 0.
 * Primary and textActionable are returned directly with no fallback, so they must stay non-null
 * for these getters to return.
 */
package com.zennetec.nowchat.models

import com.zennetec.nowchat.network.ThemingManager
import javax.inject.Inject
import app.ui.theme.ThemeColors

class ThemeColorsImpl
    @Inject
    constructor(
        private val themingManager: ThemingManager
    ) : ThemeColors {
        override fun getBackgroundSecondary(): Int =
            themingManager.backgroundSecondary ?: 0
        override fun getBackgroundTertiary(): Int =
            themingManager.backgroundTertiary ?: 0
        override fun getPrimary(): Int =
            themingManager.primary
        override fun getBrand(): Int =
            themingManager.brand ?: 0
        override fun getTextActionable(): Int =
            themingManager.textActionable
        override fun getScreenHeaderTextColor(): Int =
            themingManager.screenHeaderTextColor ?: 0
        override fun getTextPrimary(): Int =
            themingManager.textPrimary ?: 0
        override fun getTextTertiary(): Int =
            themingManager.textTertiary ?: 0
    }
