/*
 * Inline chat item drawn by PromotedTopicsButtonControl that holds the promoted topic options and
 * the full category list beside an all-topics button. Its button text is passed on to the
 * InlineViewModel base.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl
import kotlin.reflect.KClass

class PromotedTopicsViewModel(
    id: Id,
    val allTopicsButtonText : String,
    val categories: List<TopicPickerCategory>,
    val promotedTopics: List<Option<String>>,
    isInputDisabled: Boolean = false
) : InlineViewModel(
    id = id,
    isInputDisabled = isInputDisabled,
    allTopicsButtonText = allTopicsButtonText
) {

    override fun getControlClass(): KClass<out InlineControl> = PromotedTopicsButtonControl::class

    /**
     * Only the button text and the hidden flag are compared. A new set of promotedTopics or
     * categories with the same text and hidden state is therefore treated as the same look.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) : Boolean {
        return otherItem is PromotedTopicsViewModel
                && otherItem.allTopicsButtonText == this.allTopicsButtonText
                && otherItem.isHidden == this.isHidden
    }
}
