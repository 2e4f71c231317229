package com.zennetec.nowchat.network

/**
 * State of the chat flow
 *
 */
enum class ChatState {
  // Chat error
  ERROR,

  // User is not in an active chat session
  NO_ACTIVE_CHAT,

  // In progress of contact manager transfer to new live agent
  TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT,

  // Waiting for live agent to join
  WAITING_FOR_LIVE_AGENT,

  // User is connected to virtual agent for chat
  VIRTUAL_AGENT_CHAT,

  // User is connected to a live agent
  LIVE_AGENT_CHAT,

  // Voice call
  VOICE,

  // Chat Conversation complete
  CONVERSATION_COMPLETE,

  // Agentic chat
  AGENTIC,
}
