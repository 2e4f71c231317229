package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * The buttons the server puts at the top of the chat: contact an agent and start a new conversation.
 */
@JsonClass(generateAdapter = true)
data class TopButtons(
    val contactAgent: TopButtonConfig? = null,
    val newConversation: TopButtonConfig? = null,
)
