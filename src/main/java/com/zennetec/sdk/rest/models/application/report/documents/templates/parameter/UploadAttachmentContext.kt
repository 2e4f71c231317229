package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.zennetec.sdk.rest.models.general.UrlModel

/**
 * Where one attached file of a form goes after a submit: the file (by its key or name), its
 * content type, and the upload address the server answered for the file's input.
 */
data class UploadAttachmentContext(
    val inputName: String,
    val contentType: String,
    val urlModel: UrlModel
)
