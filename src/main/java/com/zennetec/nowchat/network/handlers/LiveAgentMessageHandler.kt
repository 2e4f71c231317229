/*
 * Stores incoming live-agent chat messages and moves the session into live-agent chat. It unwraps
 * the nested data map, inserts the conversation item built from it, then records the agent avatar
 * and task id in the session context.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao
import javax.inject.Inject

class LiveAgentMessageHandler @Inject constructor(
    private val conversationItemDao: ConversationItemDao,
    private val sessionContextDao: SessionContextDao
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean = type == MessageType.LIVE_AGENT_MESSAGE

    override fun handleMessage(message: Message, type: MessageType) {
        // Returns without any change when the message has no map under the data key.
        val data = @Suppress("UNCHECKED_CAST") (message.data
            ?.get("data") as? Map<String, Any?>) ?: return
        // When no item can be built, the session state is left untouched as well.
        val item = ConversationItem.liveAgentTextItemFromMessgeData(data) ?: return
        conversationItemDao.insert(item)
        val taskId = data["taskId"] as? String
        sessionContextDao.applyUpdate {
            currentChatState = ChatState.LIVE_AGENT_CHAT
            liveAgentAvatar = item.avatarUrl
            currentTaskId = taskId
        }
    }
}
