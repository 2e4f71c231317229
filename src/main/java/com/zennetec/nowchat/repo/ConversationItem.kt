package com.zennetec.nowchat.repo

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.ui.models.FeedbackState
import java.util.UUID

/**
 * One message of a conversation as stored in the chat database and shown in the conversation:
 * the raw message [data] as received, its [type], its delivery state and the user's reply
 * ([responseData]). Items sort by [sequence] (the server's) and then [localSequence].
 */
@JsonClass(generateAdapter = true)
@Entity
data class ConversationItem(
    var conversationId: String? = null,
    @PrimaryKey
    var messageId: String,
    var taskId: String? = null,
    var sessionId: String? = null,
    var data: Map<String, Any>? = null,
    var responseType: ResponseType? = null,
    var responseData: String? = null,
    var responseDataMessageId: String? = null,
    var date: Long,
    var responseDeliveredStatus: ResponseDeliveredStatus,
    var type: MessageType,
    var sequence: String? = null,
    var isLiveAgentItem: Boolean = false,
    var avatarUrl: String? = null,
    var name: String? = null,
    var localSequence: Int = 0,
    var inputMode: String? = null,
    var isAgent: Boolean? = null,
    var messageInfoMessageId: String? = null,
    var isHidden: Boolean = false,
    var feedbackState: FeedbackState = FeedbackState.FeedbackDisabled(),
    var synthesizedSearchTerm: String? = null,
) {
    companion object {
        /**
         * Builds an item of [type] from the data of a message: ids, sequence and sender are read
         * from it; the whole map is kept as [data]. A message without an id gets a random one.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromMessageData(data: Map<String, Any?>, type: MessageType): ConversationItem {
            val sender = data["sender"] as? Map<String, Any?>
            return ConversationItem(
                conversationId = data["conversationId"] as? String,
                messageId = data["messageId"] as? String ?: UUID.randomUUID().toString(),
                taskId = data["taskId"] as? String,
                sessionId = data["sessionId"] as? String,
                data = data.filterValues { it != null } as Map<String, Any>,
                date = (data["sendTime"] as? Number)?.toLong() ?: System.currentTimeMillis(),
                responseDeliveredStatus = if (type.isInputRichControl) {
                    ResponseDeliveredStatus.AWAITING_USER_RESPONSE
                } else {
                    ResponseDeliveredStatus.DELIVERED_OR_NA
                },
                type = type,
                sequence = (data["sequence"] as? Number)?.toLong()?.toString() ?: data["sequence"] as? String,
                avatarUrl = sender?.get("avatarPath") as? String,
                name = sender?.get("name") as? String,
                isAgent = data["isAgent"] as? Boolean,
            )
        }

        /**
         * An item for a live agent's text message (data.text or text), or null when the data
         * holds no text.
         */
        fun liveAgentTextItemFromMessgeData(data: Map<String, Any?>?): ConversationItem? {
            if (data == null) return null
            @Suppress("UNCHECKED_CAST")
            val inner = data["data"] as? Map<String, Any?> ?: data
            if (inner["text"] !is String) return null
            return fromMessageData(inner, MessageType.LIVE_AGENT_MESSAGE).apply {
                isLiveAgentItem = true
                isAgent = true
            }
        }
    }
}
