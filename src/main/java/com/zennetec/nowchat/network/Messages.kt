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
