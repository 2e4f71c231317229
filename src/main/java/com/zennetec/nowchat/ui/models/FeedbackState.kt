/*
 * Closed set of feedback states for a message. A message is either disabled, or enabled with one
 * feedback type, or enabled with a main type plus an Int-keyed map of types. The annotations
 * request a Moshi adapter for each concrete state.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.squareup.moshi.JsonClass

sealed class FeedbackState {

    @JsonClass(generateAdapter = true)
    class FeedbackDisabled : FeedbackState() {
        /**
         * FeedbackDisabled has no fields, so every instance equals every other and all share hash
         * code 0.
         */
        override fun equals(other: Any?): Boolean {
            return other is FeedbackDisabled
        }

        override fun hashCode(): Int = 0
    }

    abstract class FeedbackEnabled : FeedbackState() {
        abstract val feedbackType: FeedbackType
    }

    @JsonClass(generateAdapter = true)
    data class FeedbackSingle(override val feedbackType: FeedbackType) : FeedbackEnabled()

    @JsonClass(generateAdapter = true)
    data class FeedbackMultiple(override val feedbackType: FeedbackType, val feedbackTypes: Map<Int, FeedbackType>) : FeedbackEnabled()
}
