package app.attachmentinfo

/**
 * The stored description of an attachment file, embedded in Room entities (columns fileKey,
 * contentType, fileSize, fileName under the entity's prefix).
 */
data class AttachmentInfo(
    val fileKey: String,
    val contentType: String,
    val fileSize: Long,
    val fileName: String
)
