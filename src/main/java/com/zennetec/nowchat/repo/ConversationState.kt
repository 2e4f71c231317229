/*
 * Holds every conversation item and conversation together with the chat state, the history sync
 * state and a lastUpdated Long. Moshi generates its JSON adapter.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SyncState
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationState(
    val allConversationItems: List<ConversationItem>,
    val allConversations: List<Conversation>,
    val currentChatState: ChatState,
    val historySyncState: SyncState,
    val lastUpdated: Long
)
