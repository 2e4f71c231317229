package com.zennetec.nowchat.ui.dynamicLoader

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.text.TextLayoutResult

private class FirstLineHeightListener(
    private val firstLineHeight: MutableFloatState,
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(p1: TextLayoutResult) {
        // The bottom of line 0 is stored; text with no lines would make this call fail.
        firstLineHeight.floatValue = p1.getLineBottom(0)
    }
}
