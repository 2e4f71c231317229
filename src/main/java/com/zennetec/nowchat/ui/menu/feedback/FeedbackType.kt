package com.zennetec.nowchat.ui.menu.feedback

/**
 * The user's feedback on a response: thumbs up ([Accepted]), thumbs down ([Rejected]) or none
 * ([Ignored]).
 */
enum class FeedbackType {
    Accepted,
    Rejected,
    Ignored
}
