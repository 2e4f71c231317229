/*
 * Builds a fixed-width debug card whose body is a StateToggleRow for the app's dataMetadataEnabled
 * flag. The card creates the shared MutableState that the row reads to pick its highlight and
 * writes on each tap. The companion's getter and setter are how the row reaches that state.
 */
package com.zennetec.mobilesky.ui.debug

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ThemeColors
import app.theme.color

/**
 * A class for composing a Card containing Toggles states
 *
 * @property fragment The fragment reference
 *
 */
class StateCard(
  private val fragment: SettingsDebugFragment,
) {

  @Composable
  fun composeCard() {
    // The state is remembered once per composition, so later changes made outside the row are not
    // re-read; it starts as null when appProperties is null.
    val state = remember { mutableStateOf(fragment.serviceNow.appProperties?.dataMetadataEnabled) }

    Card(
      modifier = Modifier.width(200.dp),
      backgroundColor = color { cardTextColor(it) }
    ) {
      StateToggleRow(fragment, state).composeRow()
    }
  }

  private fun cardTextColor(themeColors: ThemeColors): Int = themeColors.themeColorLowerAltL

  companion object {
    fun getStateValue(state: MutableState<Boolean?>) = state.readState()
    fun setStateValue(state: MutableState<Boolean?>, value: Boolean?) = state.writeState(value)

    private fun MutableState<Boolean?>.readState() = value
    private fun MutableState<Boolean?>.writeState(newValue: Boolean?) {
      value = newValue
    }
  }
}
