package app.attachments

import androidx.room.Embedded
import androidx.room.Entity
import app.attachmentinfo.AttachmentInfo

/**
 * Failed-attachment metadata row.
 */
@Entity(tableName = "attachment_failures", primaryKeys = ["baseAttachmentInfo_fileKey"])
data class AttachmentFailureEntity(
    @Embedded(prefix = "baseAttachmentInfo_") val baseAttachmentInfo: AttachmentInfo,
    val failureTimestamp: Long
)
