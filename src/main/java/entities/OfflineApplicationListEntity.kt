package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The list of applications, as JSON; an id of 0 lets the database assign one. */
@Entity(tableName = "OfflineApplicationList")
data class OfflineApplicationListEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val applicationListJson: String,
    val isPending: Boolean,
)
