/*
 * Writes the bottom of the first text line into a float state each time layout finishes.
 */
package com.zennetec.nowchat.ui.dynamicLoader

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.text.TextLayoutResult

private class FirstLineHeightListener(
    private val firstLineHeight: MutableFloatState,
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        firstLineHeight.floatValue = textLayoutResult.getLineBottom(0)
    }
}
