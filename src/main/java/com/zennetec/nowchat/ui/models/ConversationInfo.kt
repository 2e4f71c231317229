/*
 * Describes one conversation's id, optional label, unread flag and live agent flag for Moshi.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationInfo(
    val id: String,
    val label: String?,
    val hasUnreadMessages: Boolean,
    val liveAgentActive: Boolean
)
