/*
 * Stores and reads conversations through the conversation DAO and derives session context from
 * them. The first conversation decides the chat state, and the first conversation item supplies
 * the current conversation and task ids. Each change goes through its own
 * sessionContextDao.applyUpdate call.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.zennetec.nowchat.repo.ConversationDao
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationStatus
import com.zennetec.nowchat.repo.SessionContextDao
import javax.inject.Inject

class ConversationRepository @Inject constructor(
    private val sessionContextDao: SessionContextDao,
    private val conversationDao: ConversationDao
) {
    /**
     * A null list writes nothing, and the call returns null.
     */
    fun saveConversations(conversations: List<Conversation>?) =
        conversations?.let { conversationDao.insertList(it) }

    /**
     * Queries the DAO again on every read; nothing is cached.
     */
    val all: List<Conversation>
        get() = conversationDao.getAll()

    fun updateConversationState(
        conversations: List<Conversation>,
        conversationItems: List<ConversationItem>
    ) {
        // The chat state is written before the ids, as two separate updates.
        updateCurrentChatState(conversations)
        updateConversationId(conversationItems)
    }

    private fun updateConversationId(conversationItems: List<ConversationItem>) {
        // Only the first item counts; an empty list leaves the session context unchanged.
        conversationItems.firstOrNull()?.let {
            sessionContextDao.applyUpdate {
                currentConversationId = it.conversationId
                currentTaskId = it.taskId
            }
        }
    }

    private fun updateCurrentChatState(conversations: List<Conversation>) {
        // Only the first conversation is examined; an empty list writes no state.
        conversations.firstOrNull()?.let { conversation ->

            val nextState = when {
                // This check comes before the status switch. Whatever a resumable status would map
                // to below, a device type that cannot resume gets virtual agent chat instead.
                !conversation.deviceType.isConversationResumable && conversation.status?.isResumable == true -> {
                    // The device type can't resume the conversation
                    // but its status is resumable, navigate to Virtual Agent Chat
                    ChatState.VIRTUAL_AGENT_CHAT
                }

                else -> {
                    // A null status, or any status not listed here, maps to VIRTUAL_AGENT_CHAT.
                    when (conversation.status) {
                        ConversationStatus.VIRTUAL_AGENT_IN_PROGRESS -> {
                            ChatState.VIRTUAL_AGENT_CHAT
                        }

                        ConversationStatus.AUTO_PILOT,
                        ConversationStatus.LIVE_AGENT_IN_PROGRESS -> {

                            val messages = conversation.messages

                            // Any message sent by an agent means a live agent is connected;
                            // each such message also updates the live agent's avatar
                            var isLiveAgentConnected = false
                            // A null message list counts as having no agent message, which gives
                            // WAITING_FOR_LIVE_AGENT. When several agent messages carry an
                            // avatarPath, each is written in turn, so the last one wins.
                            messages?.forEach { message ->
                                if ((message?.get("isAgent") as? Boolean) == true) {
                                    // A sender that is not a map, or an avatarPath that is not a
                                    // string, yields null and skips the avatar update. The message
                                    // still marks the agent as connected.
                                    val avatar = (message?.get("sender") as? Map<*, *>)?.get("avatarPath") as? String
                                    if (avatar != null) {
                                        sessionContextDao.applyUpdate {
                                            liveAgentAvatar = avatar
                                        }
                                    }
                                    isLiveAgentConnected = true
                                }
                            }

                            if (!isLiveAgentConnected) {
                                ChatState.WAITING_FOR_LIVE_AGENT
                            } else {
                                ChatState.LIVE_AGENT_CHAT
                            }
                        }

                        ConversationStatus.COMPLETED -> {
                            ChatState.CONVERSATION_COMPLETE
                        }

                        else -> ChatState.VIRTUAL_AGENT_CHAT
                    }
                }
            }

            sessionContextDao.applyUpdate {
                currentChatState = nextState
            }
        }
    }
}
