package com.zennetec.nowchat.utilities

/**
 * Whether accessibility services run, and which kinds of feedback the running ones give.
 */
sealed class AccessibilityStatus {
    object Inactive : AccessibilityStatus()

    data class Active(
        val spokenFeedbackEnabled: Boolean = false,
        val hapticFeedbackEnabled: Boolean = false,
        val audibleFeedbackEnabled: Boolean = false,
        val visualFeedbackEnabled: Boolean = false,
        val brailleFeedbackEnabled: Boolean = false,
    ) : AccessibilityStatus() {
        /** True when some running service gives some kind of feedback. */
        val isAccessibilityEnabled: Boolean
            get() = spokenFeedbackEnabled || hapticFeedbackEnabled || audibleFeedbackEnabled ||
                visualFeedbackEnabled || brailleFeedbackEnabled
    }
}
