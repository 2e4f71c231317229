package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.TopicsButtonControl
import kotlin.reflect.KClass

/**
 * The topic picker of a message: its promoted topics as buttons, then a button that shows all
 * topics by category ([allTopicsButtonText]) unless [hideShowAll].
 */
class TopicsViewModel(
    id: Id,
    val allTopicsButtonText: String?,
    val categories: List<TopicPickerCategory>,
    val promotedTopics: List<Option<String>>,
    isHidden: Boolean,
    val hideShowAll: Boolean,
) : InlineViewModel(id = id, alignment = Alignment.NONE) {
    init {
        this.isHidden = isHidden
    }

    override fun getControlClass(): KClass<out InlineControl> = TopicsButtonControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is TopicsViewModel &&
            otherItem.allTopicsButtonText == allTopicsButtonText &&
            otherItem.categories == categories &&
            otherItem.promotedTopics == promotedTopics &&
            otherItem.isHidden == isHidden &&
            otherItem.hideShowAll == hideShowAll
}
