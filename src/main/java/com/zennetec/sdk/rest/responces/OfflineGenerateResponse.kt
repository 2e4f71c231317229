/*
 * Carries the result token and attachment list from an offline generate request, both nullable and
 * read from JSON keys.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel

data class OfflineGenerateResponse(
    @SerializedName("result_token")
    val resultToken: String? = null,
    @SerializedName("Attachment")
    val attachments: List<AttachmentActivityModel>? = null
)
