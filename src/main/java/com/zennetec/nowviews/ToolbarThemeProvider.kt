package com.zennetec.nowviews

import androidx.lifecycle.LiveData
import app.model.ThemeColors

/**
 * Implemented by an application that themes every [ThemedToolbar]: the toolbars observe
 * [themeColors] while attached.
 */
interface ToolbarThemeProvider {
    val themeColors: LiveData<ThemeColors>?
}
