package app.attachments.failure

/**
 * Builds the view model factory of the attachment failure center for one opening of the screen
 * (what the failure center fragment is injected with).
 */
interface StateSource {
    fun createState(
        allowMultiSelection: Boolean,
        allowVideoSelection: Boolean,
        finishSelectionButtonTextResId: Int,
    ): ScreenState
}
