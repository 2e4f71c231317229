package com.zennetec.nowchat.ui

/**
 * Represents sections in our conversation list
 */
enum class ConversationSection(val title: String) {
    /**
     * Titles are fixed English strings, not resources.
     */
    ACTIVE("Active"),
    UPDATES("Updates"),
    CLOSED("Closed"),
}
