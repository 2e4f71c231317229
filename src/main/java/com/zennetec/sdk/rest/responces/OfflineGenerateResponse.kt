package com.zennetec.sdk.rest.responces

import ca.c

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel

/**
 * Both fields default to null, so either may be absent from the payload.
 */
data class OfflineGenerateResponse(
    @c("result_token")
    val resultToken: String? = null,
    @c("Attachment")
    val attachments: List<AttachmentActivityModel>? = null
)
