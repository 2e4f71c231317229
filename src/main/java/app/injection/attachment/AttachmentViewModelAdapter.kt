/*
 * Implements the attachment contract by forwarding to a ParameterViewModel: close shows the
 * attachment modal, setSelectedName sets the current section id, addFile removes the given file,
 * and attachments is passed through.
 */
package app.injection.attachment

import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile

class AttachmentViewModelAdapter(
    private val parameterViewModel: ParameterViewModel
) : AttachmentViewModel2 {

    override fun close() {
        parameterViewModel.showAttachmentModal()
    }

    override val attachments: LiveData<Map<String, List<AttachedFile>>>
        get() = parameterViewModel.attachments

    override fun setSelectedName(name: String?) {
        parameterViewModel.setCurrentSectionId(name)

    }

    override fun addFile(attachedFile: AttachedFile) {
        parameterViewModel.removeAttachedFile(attachedFile)
    }

}
