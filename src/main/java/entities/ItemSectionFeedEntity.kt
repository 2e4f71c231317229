package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The feed of an item section, as JSON. */
@Entity(tableName = "ItemSectionFeed")
data class ItemSectionFeedEntity(
    @PrimaryKey
    val id: String,
    val itemSectionFeedJson: String,
)
