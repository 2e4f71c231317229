package com.zennetec.nowchat.ui

/** Fixed values of the chat screens. */
object ChatConstants {
    /** Entries each chat history section shows (and first fetches) before "show more". */
    const val activeConversationCount = 3
    const val notificationConversationCount = 3
    const val closedConversationCount = 3
}
