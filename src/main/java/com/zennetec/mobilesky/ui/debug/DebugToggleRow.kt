/*
 * Renders three equal-width cells, True, False and Null, that select a nullable not-found flag.
 * Tapping a cell writes the value to the app properties and then into the shared state, and the
 * cell matching the state gets a highlight background. The state comes from the card, so the
 * highlight reflects the last tap rather than a re-read of the properties.
 */
package com.zennetec.mobilesky.ui.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.model.ThemeColors
import theme.color

@Composable
internal fun SettingsDebugFragment.DebugToggleRow(state: MutableState<Boolean?>) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Each cell applies clickable, then an optional background, then weight(1f), so all three
        // take a third of the row whether highlighted or not.
        Text(
            text = "True",
            modifier = Modifier.clickable { TRUE(state) }
                    .let { modifier ->
                        if (state.value == true) {
                            modifier.background(color(::getColorForTrue))
                        } else {
                            modifier
                        }
                    }
                    .weight(1f),
            textAlign = TextAlign.Center
        )
        Text(
            text = "False",
            modifier = Modifier.clickable { FALSE(state) }
                    .let { modifier ->
                        if (state.value == false) {
                            modifier.background(color(::getColorForFalse))
                        } else {
                            modifier
                        }
                    }
                    .weight(1f),
            textAlign = TextAlign.Center
        )
        Text(
            text = "Null",
            modifier = Modifier.clickable { NULL(state) }
                    .let { modifier ->
                        if (state.value == null) {
                            modifier.background(color(::getColorForNull))
                        } else {
                            modifier
                        }
                    }
                    .weight(1f),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * If app properties are null the write is skipped, yet the state still changes, so the toggle can
 * show a value that was never stored.
 */
private fun SettingsDebugFragment.TRUE(state: MutableState<Boolean?>) {

    serviceNow.appProperties?.setScriptVersionNotFound(true)
    state.value = true
}

private fun SettingsDebugFragment.NULL(state: MutableState<Boolean?>) {
    serviceNow.appProperties?.setScriptVersionNotFound(null)
    state.value = null
}

private fun SettingsDebugFragment.FALSE(state: MutableState<Boolean?>) {
    serviceNow.appProperties?.setScriptVersionNotFound(false)
    state.value = false
}

/**
 * All three colour getters return the same positive button text colour, so the cells differ only
 * in which one has a background.
 */
private fun getColorForNull(themeColors: ThemeColors): Int {
    return themeColors.positiveButtonTextColor
}

private fun getColorForTrue(themeColors: ThemeColors): Int {
    return themeColors.positiveButtonTextColor
}

private fun getColorForFalse(themeColors: ThemeColors): Int {
    return themeColors.positiveButtonTextColor
}
