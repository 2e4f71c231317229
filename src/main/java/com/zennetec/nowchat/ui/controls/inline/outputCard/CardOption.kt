package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.menu.CarouselFeedbackItem
import com.zennetec.nowchat.ui.menu.FeedbackId
import com.zennetec.nowchat.ui.models.FeedbackState
import com.zennetec.nowchat.ui.models.Option
import kotlinx.coroutines.flow.Flow

/**
 * One card of a card carousel (or of a synthesized response): the template [cardName] picks the
 * OutputCard that draws [cardData]; [responseValue], when the card has an action label, is what the
 * action button sends back for [messageId].
 */
data class CardOption(
    val cardName: String,
    val cardData: Map<String, Any?>,
    override val messageId: String,
    val responseValue: Option<String>?,
    val index: Int,
    override val feedbackState: FeedbackState,
    override val stringRepresentation: String?,
    val selectedFlow: Flow<Boolean>?,
    val outputCardId: OutputCardId,
    val synthesizedCardState: SynthesizedCardState,
) : CarouselFeedbackItem {
    override val feedbackId: FeedbackId get() = outputCardId
    override val cardIndex: Int? get() = index

    /** The card's title as the card data gives it, empty when it has none. */
    val title: String get() = cardData["title"] as? String ?: ""
}
