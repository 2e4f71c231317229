package app.ui.state

/** One row of the Now Assist bottom sheet. */
sealed class NowAssistItem {
    /** A refined text the user can pick and rate. */
    data class Selectable(
        val text: String,
        val responseId: String,
        val isFeedbackActive: Boolean = false,
        val isThumbsUp: Boolean = false,
        val isThumbsDown: Boolean = false
    ) : NowAssistItem()
}
