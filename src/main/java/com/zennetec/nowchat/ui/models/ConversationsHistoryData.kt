/*
 * Groups active, notification and closed conversation lists into one Moshi-serializable value.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationsHistoryData(
    val activeConversations: ConversationsList,
    val notificationConversations: ConversationsList,
    val closedConversations: ConversationsList
)
