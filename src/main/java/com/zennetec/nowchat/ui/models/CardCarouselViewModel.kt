/*
 * Models a carousel of card options with NONE alignment and no accessibility text, rendered by
 * CardCarouselInlineControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import kotlin.reflect.KClass

class CardCarouselViewModel(
    id: InlineViewModel.Id,
    senderName: String?,
    val cards: List<CardOption>,
    feedbackState: FeedbackState
) : InlineViewModel(
    id = id,
    alignment = Alignment.NONE,
    senderName = senderName,
    accessibilityString = null,
    feedbackState = feedbackState
) {

    /**
     * The string form is always empty, whatever the cards hold.
     */
    override val stringRepresentation: String
        get() = ""

    override fun getControlClass(): KClass<out InlineControl> = CardCarouselInlineControl::class

    /**
     * Visual equality checks only the card list, using its equals, and the feedback state;
     * senderName is ignored.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) = otherItem is CardCarouselViewModel &&
        otherItem.cards == cards &&
        otherItem.feedbackState == feedbackState
}
