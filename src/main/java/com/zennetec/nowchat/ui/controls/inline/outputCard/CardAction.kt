package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType

/** What the user did on an output card; the card's host decides what each one does. */
sealed class CardAction {
    /** The card's action button: sends the card's response value to the conversation. */
    object Action : CardAction()

    /** A link on the card was tapped. */
    data class LinkAction(val url: String) : CardAction()

    /** The card's "view sources" link was tapped. */
    data class OpenCitations(val citations: List<DefaultCard.Citation>?) : CardAction()

    /** A thumbs up / down on the card: [feedbackType] is the new state. */
    data class Feedback(val feedbackType: FeedbackType) : CardAction()
}
