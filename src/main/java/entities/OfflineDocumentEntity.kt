package entities

import androidx.room.Entity

/** A document, as JSON; a pending row is replaced by the next sync. */
@Entity(tableName = "OfflineDocument", primaryKeys = ["id", "isPending"])
data class OfflineDocumentEntity(
    val id: String,
    val documentJson: String,
    val isPending: Boolean,
)
