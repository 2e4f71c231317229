package com.zennetec.nowchat.ui.menu

import com.zennetec.nowchat.ui.models.FeedbackState

/** Identifies an item feedback can be given on; ids sort so selections keep message order. */
interface FeedbackId : Comparable<FeedbackId>

/**
 * Something the user can select, copy and give feedback on: a conversation row or one card of a
 * carousel.
 */
interface FeedbackItem {
    val feedbackId: FeedbackId
    val feedbackState: FeedbackState
    val stringRepresentation: String?
    val messageId: String?
}

/** One card ([cardIndex]) of a carousel message: feedback is kept per card. */
interface CarouselFeedbackItem : FeedbackItem {
    val cardIndex: Int?
}
