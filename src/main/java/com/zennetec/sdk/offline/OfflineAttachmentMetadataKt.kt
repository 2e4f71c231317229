package com.zennetec.sdk.offline

/**
 * This helper method constructs and returns an [OfflineAttachmentMetadataV2] instance
 */
internal fun OfflineAttachment.toOfflineAttachmentMetadataV2(): OfflineAttachmentMetadataV2 {
    // Copies only content type, file name, size and attachment guid; no other field carries over.
    return OfflineAttachmentMetadataV2(contentType, fileName, size, attachmentGuid)
}
