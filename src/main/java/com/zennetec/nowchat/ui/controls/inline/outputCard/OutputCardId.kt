package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.ui.menu.FeedbackId

/** One card of a carousel message: the message id plus the card's position in it. */
data class OutputCardId(val messageId: String, val index: Int) : FeedbackId {
    /** Cards sort by message, then by position; they sort after message-level ids. */
    override fun compareTo(other: FeedbackId): Int =
        if (other is OutputCardId) {
            compareValuesBy(this, other, OutputCardId::messageId, OutputCardId::index)
        } else {
            1
        }
}
