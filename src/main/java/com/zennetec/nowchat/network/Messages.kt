package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass
import com.zennetec.nowchat.repo.Conversation

/**
 * Conversation history answer: the conversations with their messages.
 */
@JsonClass(generateAdapter = true)
data class Messages(
    val responseId: String? = null,
    val responseTime: String? = null,
    val conversations: List<Conversation>? = null,
)

/** A page of the conversation history: the raw messages, oldest first. */
@JsonClass(generateAdapter = true)
data class ConversationHistoryResponse(
    val messages: List<Map<String, Any>>? = null,
)

/** The sub header an action message puts under the chat's title: its text. */
@JsonClass(generateAdapter = true)
data class ChatSubHeader(
    val message: String? = null,
)
