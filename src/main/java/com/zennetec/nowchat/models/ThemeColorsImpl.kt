package com.zennetec.nowchat.models

import com.zennetec.nowchat.network.ThemingManager
import javax.inject.Inject
import app.ui.theme.ThemeColors

class ThemeColorsImpl
    @Inject
    constructor(
        private val themingManager: ThemingManager
    ) : ThemeColors {
        // Unset nullable theme values fall back to 0, which as an ARGB int is fully transparent
        // black.
        override val backgroundSecondary: Int
            get() = themingManager.backgroundSecondary ?: 0
        override val backgroundTertiary: Int
            get() = themingManager.backgroundTertiary ?: 0
        // primary and textActionable are non-null in ThemingManager, so they have no fallback.
        override val primary: Int
            get() = themingManager.primary
        override val brand: Int
            get() = themingManager.brand ?: 0
        override val textActionable: Int
            get() = themingManager.textActionable
        override val screenHeaderTextColor: Int
            get() = themingManager.screenHeaderTextColor ?: 0
        override val textPrimary: Int
            get() = themingManager.textPrimary ?: 0
        override val textTertiary: Int
            get() = themingManager.textTertiary ?: 0
    }
