package app.oblanex.bridge

import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.ui.ai_lens.OblaNexViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import app.injection.attachment.AttachmentViewModel2

/**
 * Adapts OblaNexViewModel to AttachmentViewModel2; every call is forwarded unchanged, so state and
 * ownership of the attached files stay with the view model.
 */
class OblaNexAttachmentsBridge(
    private val viewModel: OblaNexViewModel,
) : AttachmentViewModel2 {
    override fun close() {
        viewModel.closeAttachments()
    }

    override val attachments: LiveData<Map<String, List<AttachedFile>>>
        get() = viewModel.attachments

    override fun setSelectedName(name: String?) {
        viewModel.selectName(name)
    }

    override fun addFile(attachedFile: AttachedFile) {
        // addFile is the attachment row's delete; see AttachmentViewModelAdapter.
        viewModel.removeFile(attachedFile)
    }
}
