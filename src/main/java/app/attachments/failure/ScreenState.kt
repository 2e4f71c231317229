package app.attachments.failure

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * View model factory of the attachment failure center: creates its [AttachmentFailureViewModel]
 * with the screen's options (multi selection, video selection, the finish button's text).
 */
class ScreenState(
    private val retryManager: AttachmentRetryManager,
    private val allowMultiSelection: Boolean,
    private val allowVideoSelection: Boolean,
    @StringRes private val finishSelectionButtonTextResId: Int,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(AttachmentFailureViewModel::class.java)) {
            "Unknown view model class ${modelClass.name}"
        }
        return AttachmentFailureViewModel(
            retryManager,
            allowMultiSelection,
            allowVideoSelection,
            finishSelectionButtonTextResId
        ) as T
    }
}
