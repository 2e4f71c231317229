/*
 * Offline attachment metadata with capitalized property names; Type defaults to "Attachment".
 */
package com.zennetec.sdk.offline

import androidx.annotation.Keep

@Keep
data class OfflineAttachmentMetadataV2(
    val ContentType: String,
    val FileName: String,
    val FileSize: Long,
    val AttachmentId: String,
    val Type: String = "Attachment"
)
