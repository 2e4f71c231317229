/*
 * Shows a 200dp card, tinted with the lower alt theme colour, holding a True/False/Null toggle row
 * that starts from the negated script-version-found flag.
 */
package com.zennetec.mobilesky.ui.debug

import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ThemeColors
import theme.color

@Composable
internal fun SettingsDebugFragment.DebugToggleCard() {
    // Null when app properties are missing; remembered, so it is read only on first composition.
    val instance = remember {
        mutableStateOf(serviceNow.appProperties?.instanceCurrentScriptVersionFound?.not())
    }

    Card(Modifier.width(200.dp), backgroundColor = color(ThemeColors::themeColorLowerAltL)) {
        DebugToggleRow(state = instance)
    }
}
