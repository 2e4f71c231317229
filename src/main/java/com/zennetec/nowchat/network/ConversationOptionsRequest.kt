package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * Request of one page of a conversation's options, filtered by searchText.
 */
@JsonClass(generateAdapter = true)
data class ConversationOptionsRequest(
    val conversationId: String,
    val offset: Int,
    val limit: Int,
    val searchText: String,
)
