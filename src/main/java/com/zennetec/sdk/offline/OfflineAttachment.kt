package com.zennetec.sdk.offline

/**
 * A file attached while offline, waiting to be uploaded: its content type, file name, size in
 * bytes, the local id it is known by until the upload ([attachmentGuid]), and the URL it is to be
 * uploaded to, if known.
 */
data class OfflineAttachment(
    val contentType: String,
    val fileName: String,
    val size: Long,
    val attachmentGuid: String,
    val uploadUrl: String?
)
