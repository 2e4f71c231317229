package com.zennetec.nowchat.chatStates

/**
 * Represents the current state of web search for user message.
 */
enum class WebSearchState: ChatSessionStateItem {
    /** Represents the active state to search and fetch the data from public web */
    WEB_SEARCH_ACTIVE,

    /** Represents the inactive state to search and fetch the data from public web */
    WEB_SEARCH_INACTIVE,

    /** Represents the state when web search feature is disabled */
    DISABLED
}
