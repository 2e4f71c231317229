/*
 * Conversation is both a Room table row and a Moshi JSON object. The JSON keys topicId,
 * topicTypeName, partial and deviceType map onto the columns conversationId, topicName, isPartial
 * and deviceTypeString. @Ignore keeps messages out of the table, so a row read back carries null
 * messages.
 */
package com.zennetec.nowchat.repo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(indices = [Index(

    value = ["conversationId"],
    unique = true
), Index(value = ["topicName"]), Index(value = ["isPartial"]), Index(value = ["status"])])
data class Conversation (
    @PrimaryKey

    @ColumnInfo(name = "conversationId")
    @Json(name = "topicId")
    var conversationId: String = "",

    @ColumnInfo(name = "topicName")
    @Json(name = "topicTypeName")
    var topicName: String? = null,

    @Ignore
    var messages: List<Map<String, Any>>? = null,

    @ColumnInfo(name = "status")
    var status: ConversationStatus? = ConversationStatus.UNKNOWN,

    @ColumnInfo(name = "isPartial")
    @Json(name = "partial")
    var partialBool: Boolean? = null,

    @ColumnInfo(name = "deviceTypeString")
    @Json(name = "deviceType")
    var deviceTypeString: String? = null
) {
    /**
     * Computed from deviceTypeString by DeviceType.fromString on every read; it has no backing
     * field and is not among the columns the DAO writes.
     */
    @Json(name = "deviceType")
    val deviceType: DeviceType
        get() = DeviceType.fromString(deviceTypeString)
}
