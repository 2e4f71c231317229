/*
 * Inline chat item drawn by AllTopicsButtonControl that carries the all-topics button text and the
 * topic categories, and hands the text on to the InlineViewModel base.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class AllTopicsButtonViewModel(
    id: Id,
    val allTopicsButtonText: String,
    val topics: List<TopicPickerCategory>,
    isInputDisabled: Boolean = false,
) : InlineViewModel(
    id = id,
    isInputDisabled = isInputDisabled,
    allTopicsButtonText = allTopicsButtonText
) {
    override fun getControlClass(): KClass<out InlineControl> = AllTopicsButtonControl::class

    /**
     * Only the button text and the hidden flag are compared, so an item whose topics list changes
     * while those two stay the same counts as looking unchanged.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is AllTopicsButtonViewModel &&
                otherItem.allTopicsButtonText == this.allTopicsButtonText &&
                otherItem.isHidden == this.isHidden
}
