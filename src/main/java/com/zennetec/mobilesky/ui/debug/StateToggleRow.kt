/*
 * Draws three equal-width tappable cells, True, False and Null, for the dataMetadataEnabled flag.
 * A tap writes the chosen value to serviceNow.appProperties and then into the shared state from
 * StateCard. Each cell reads that state while composing, so the write triggers recomposition and
 * the background highlight moves to the matching cell.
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
import app.theme.color

/**
 * A class for composing a Toggles states UI
 *
 * @property fragment The fragment reference
 * @property state The current state value
 *
 */
class StateToggleRow(
  private val fragment: SettingsDebugFragment,
  private val state: MutableState<Boolean?>
) {

  @Composable
  fun composeRow() {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // Each cell gets weight(1f), so the three split the row width into equal thirds.
      Text(text = "True",
        modifier = Modifier
          .clickable(onClick = { selectTrue(fragment, state) })
          .then(
            if (StateCard.getStateValue(state) == true) Modifier.background(
              color { trueColor(it) })
            else Modifier).weight(1f),
        textAlign = TextAlign.Center)

      Text("False", Modifier
        .clickable(onClick = { selectFalse(fragment, state) })
        .then(
          if (StateCard.getStateValue(state) == false) Modifier.background(
            color { falseColor(it) })
          else Modifier).weight(1f),
        textAlign = TextAlign.Center)

      // Null is matched by equality, so this cell is highlighted both after an explicit null
      // choice and when appProperties was missing at first composition.
      Text("Null", Modifier
        .clickable(onClick = { selectNull(fragment, state) })
        .then(
          if (StateCard.getStateValue(state) == null) Modifier.background(
            color { nullColor(it) })
          else Modifier).weight(1f),
        textAlign = TextAlign.Center)
    }
  }

  /**
   * When appProperties is null, the safe-call skips the write, but the local state still changes,
   * so the highlight moves anyway.
   */
  private fun selectTrue(fragment: SettingsDebugFragment, state: MutableState<Boolean?>) {
    fragment.serviceNow.appProperties?.dataMetadataEnabled = true
    StateCard.setStateValue(state, true)
  }

  private fun selectNull(fragment: SettingsDebugFragment, state: MutableState<Boolean?>) {
    fragment.serviceNow.appProperties?.dataMetadataEnabled = null
    StateCard.setStateValue(state, null)
  }

  private fun selectFalse(fragment: SettingsDebugFragment, state: MutableState<Boolean?>) {
    fragment.serviceNow.appProperties?.dataMetadataEnabled = false
    StateCard.setStateValue(state, false)
  }

  /**
   * All three highlight colors resolve to the same theme color, positiveButtonTextColor.
   */
  private fun nullColor(themeColors: ThemeColors): Int = themeColors.positiveButtonTextColor
  private fun trueColor(themeColors: ThemeColors): Int = themeColors.positiveButtonTextColor
  private fun falseColor(themeColors: ThemeColors): Int = themeColors.positiveButtonTextColor
}
