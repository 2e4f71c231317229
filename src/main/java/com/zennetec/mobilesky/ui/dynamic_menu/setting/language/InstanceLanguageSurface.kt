/*
 * Wraps the fragment's language screen in a full-size Material Surface; renderSurface must run
 * inside composition and passes the fragment's own viewModel to that screen.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class InstanceLanguageSurface(
    private val fragment: InstanceLanguageFragment
) {
    @Composable
    fun renderSurface() {
        Surface(
            modifier = Modifier.Companion.fillMaxSize()
        ) {
            fragment.instanceLanguageScreen(fragment.viewModel)
        }
    }
}
