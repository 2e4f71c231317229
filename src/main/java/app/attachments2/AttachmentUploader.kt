/*
 * Builds the action model for an attachment upload by chaining three factories: the path and
 * optional table identifiers become a UrlModel, that becomes an attachment, and the attachment is
 * wrapped in the returned AttachmentActionModel.
 */
package app.attachments2

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModelFactory
import com.zennetec.sdk.rest.models.general.AttachmentFactory
import javax.inject.Inject

class AttachmentUploader @Inject constructor(
    private val attachmentFactory: AttachmentFactory,
    private val attachmentActionModelFactory: AttachmentActionModelFactory,
    private val urlModelFactory: UrlModelFactory
) {

    /**
     * Either identifier may be null; UrlModelFactory then leaves out its query parameter.
     */
    fun createAttachmentAction(uploadUrl: String, tableName: String?, recordId: String?): AttachmentActionModel {
        val url = urlModelFactory.buildUploadUrl(uploadUrl, tableName, recordId)
        val attachment = attachmentFactory.attachmentWithUploadUrl(url)
        return attachmentActionModelFactory.attachmentActionModel(attachment)
    }
}
