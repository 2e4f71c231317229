package com.zennetec.nowchat.ui

import com.zennetec.nowchat.network.ThemingManager

/** A host (the chat activity) that gives its views and fragments the chat's theming manager. */
interface ThemeManagerProvider {
    fun getThemeManager(): ThemingManager
}
