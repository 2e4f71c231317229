package com.zennetec.sdk.rest.models.general

import javax.inject.Inject

class AttachmentFactory @Inject constructor() {
    /**
     * Returns a new empty Attachment that carries only the URL the file is to be uploaded to.
     */
    fun attachmentWithUploadUrl(uploadUrl: UrlModel): Attachment =
        Attachment().apply { this.uploadUrl = uploadUrl }
}
