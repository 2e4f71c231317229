package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The user's client data, as JSON (may be absent); an id of 0 lets the database assign one. */
@Entity(tableName = "OfflineUserClient")
data class OfflinePlaceholderRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val userClientJson: String?,
    val isPending: Boolean,
)
