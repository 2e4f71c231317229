package entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zennetec.sdk.offline.SyncStatus
import com.zennetec.sdk.rest.models.general.UrlModel
import java.util.Date

/**
 * An attachment added offline and waiting for upload: the stored attachment it refers to, where
 * to upload it, when it was added, its label and file name, and how its upload went.
 */
@Entity(tableName = "PendingOfflineAttachment")
data class PendingOfflineAttachmentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val offlineAttachmentEntityKey: String,
    val uploadUrlModel: UrlModel,
    val date: Date,
    val label: String,
    val originalFilename: String,
    val syncStatus: SyncStatus,
    val syncMessage: String? = null,
)
