/*
 * Extension helpers on SynthesizedCardState treat Disabled and Selected alike. Two overloads fade
 * a color in those states and leave it unchanged when Enabled.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * There is no else branch, so any new state must be handled here before this compiles.
 */
public fun SynthesizedCardState.isDisableOrSelected(): Boolean = when (this) {
  SynthesizedCardState.Enabled -> false
  SynthesizedCardState.Disabled -> true
  SynthesizedCardState.Selected -> true
}

public fun SynthesizedCardState.isDisabled(): Boolean = this == SynthesizedCardState.Disabled

public fun SynthesizedCardState.isSelected(): Boolean = this == SynthesizedCardState.Selected

/**
 * Sets a color's alpha level based upon a given [synthesizedCardState].
 *
 * @param colorInt color
 * @param synthesizedCardState state of the synthesizedCard
 */
public fun setColorAlphaByCardState(
  colorInt: Int?,
  synthesizedCardState: SynthesizedCardState,
): Int? = when (synthesizedCardState) {
  // 63 of 255 is about quarter opacity, matching the 0.25f overload. The alpha is replaced, not
  // scaled, and a null color stays null.
  SynthesizedCardState.Disabled, SynthesizedCardState.Selected -> colorInt?.let { ColorUtils.setAlphaComponent(it, 63) }
  else -> colorInt
}

public fun setColorAlphaByCardState(
  color: Color,
  synthesizedCardState: SynthesizedCardState,
): Color = when (synthesizedCardState) {
  SynthesizedCardState.Disabled, SynthesizedCardState.Selected -> color.copy(alpha = 0.25f)
  else -> color
}
