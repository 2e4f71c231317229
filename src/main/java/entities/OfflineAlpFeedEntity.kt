package entities

import androidx.room.Entity

/** The feed of an app launcher page, as JSON; a pending row is replaced by the next sync. */
@Entity(tableName = "OfflineAlpFeed", primaryKeys = ["id", "isPending"])
data class OfflineAlpFeedEntity(
    val id: String,
    val feedJson: String,
    val isPending: Boolean,
)
