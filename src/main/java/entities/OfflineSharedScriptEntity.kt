package entities

import androidx.room.Entity

/** A shared script by file name; a pending row is replaced by the next sync. */
@Entity(tableName = "OfflineSharedScript", primaryKeys = ["filename", "isPending"])
data class OfflineSharedScriptEntity(
    val filename: String,
    val script: String,
    val isPending: Boolean,
)
