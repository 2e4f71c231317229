package com.zennetec.nowchat.chatStates

/**
 * Marker interface for the state items managed by the chat session state repositories.
 */
interface ChatSessionStateItem
