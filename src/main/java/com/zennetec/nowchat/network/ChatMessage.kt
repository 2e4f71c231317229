package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

/**
 * A message the chat posts to the server: its [message] body, the kind of message it is and who
 * sends it.
 */
@JsonClass(generateAdapter = true)
data class ChatMessage(
    val message: Any,
    val messageType: String = "message",
    val source: String = "client",
)

/** A reply to a live agent that carries a rich control (an uploaded file). */
@JsonClass(generateAdapter = true)
data class LiveAgentMessage(
    val messageId: String,
    val taskId: String,
    val sessionId: String,
    val conversationId: String,
    val text: String?,
    val sendTime: Long,
    val richControl: RichControl?,
    val direction: String = "inbound",
)

/** Asks the server to cancel the topic of [conversationId]. */
@JsonClass(generateAdapter = true)
data class CancelTopicMessage(
    val sessionId: String?,
    val conversationId: String?,
    val messageId: String = UUID.randomUUID().toString(),
    val direction: String = "inbound",
    val sendTime: Long = Date().time,
    val richControl: Map<String, Any> = mapOf("value" to "cancelTopic", "uiType" to "ContextualAction"),
)

/**
 * The user's reply to this message's data: the same data as a new inbound message of
 * [sessionId], with id [messageId] and the time of sending.
 */
fun MutableMap<String, Any?>.toResponse(sessionId: String?, messageId: String): MutableMap<String, Any?> =
    toMutableMap().apply {
        put("sessionId", sessionId)
        put("messageId", messageId)
        put("direction", "inbound")
        put("sendTime", Date().time)
    }

/** This message data wrapped to be posted. */
fun Map<String, Any?>.toChatMessage(): ChatMessage = ChatMessage(this)
