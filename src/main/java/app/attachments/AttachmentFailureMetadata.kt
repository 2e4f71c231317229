package app.attachments

/**
 * Details of a failed upload as exposed by [AttachmentFailureRepository].
 */
data class AttachmentFailureMetadata(
    val originalFileName: String,
    val contentType: String,
    val fileSize: Long,
    val failureTimestamp: Long,
    val encryptedFileName: String
)
