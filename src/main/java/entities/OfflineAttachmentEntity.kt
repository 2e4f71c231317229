package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A downloaded attachment: its key, the local file holding it and its MIME type. */
@Entity(tableName = "OfflineAttachment")
data class OfflineAttachmentEntity(
    @PrimaryKey
    val key: String,
    val localFilename: String,
    val mimeType: String,
)
