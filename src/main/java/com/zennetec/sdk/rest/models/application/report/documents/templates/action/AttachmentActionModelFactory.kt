/*
 * Builds an AttachmentActionModel with the given attachment set, as an injectable factory with no
 * dependencies.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.zennetec.sdk.rest.models.general.Attachment
import javax.inject.Inject

class AttachmentActionModelFactory @Inject constructor() {
    fun attachmentActionModel(attachment: Attachment) : AttachmentActionModel =
        AttachmentActionModel().apply { this.attachment = attachment }
}
