/*
 * Turns rich-control messages into stored conversation items and moves the session's chat state to
 * match. The handler re-identifies the message type and builds the item from the nested data map.
 * It flags live-agent items and patches the conversation id or sequence for two special types. It
 * then inserts the item and updates the chat state from whether the item is agentic.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageIdentifier
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.utilities.acceptsTextInput
import com.zennetec.nowchat.utilities.isAgentic
import com.zennetec.nowchat.utilities.isControlHidden
import javax.inject.Inject

class RichControlHandler @Inject constructor(
    private val conversationItemDao: ConversationItemDao,
    private val messageIdentifier: MessageIdentifier,
    private val sessionContextDao: SessionContextDao
) : IncomingMessageHandler {

    /**
     * For an unfurled card that carries both original ids, places it just after the original
     * message. It takes that message's sequence and a local sequence 10 above it, so 40 becomes
     * 50, or 10 when the original isn't stored.
     */
    private fun fixUnfurledMessageSequence(item: ConversationItem) {
        val originalMessageId =
            (item.data?.get("richControl") as? Map<*, *>)?.get("originalMessageId") as? String
        val originalSequenceId =
            (item.data?.get("richControl") as? Map<*, *>)?.get("originalSequenceId") as? String
        if (originalMessageId != null && originalSequenceId != null) {
            item.sequence = originalSequenceId
            val originalItem = conversationItemDao.loadById(originalMessageId)
            item.localSequence =
                (originalItem?.localSequence ?: 0) + 10
        }
    }

    /**
     * Input rich controls keep their flag as built. Other items are live-agent items only when
     * isAgent is true, so null counts as false.
     */
    private fun setLiveAgentItemFlag(item: ConversationItem) {
        if (item.type.isInputRichControl) {
            return
        }
        item.isLiveAgentItem = item.isAgent == true
    }

    override fun canHandle(type: MessageType): Boolean = type.controlType is RichControl

    override fun handleMessage(message: Message, type: MessageType) {
        // The type is re-derived from the raw message data rather than taken from the type passed
        // in.
        val newType = messageIdentifier.identifyMessage(message.data)
        val data = @Suppress("UNCHECKED_CAST") (message.data
            ?.get("data") as? Map<String, Any?>) ?: return
        val item = ConversationItem.fromMessageData(data, newType)
        setLiveAgentItemFlag(item)
        if (newType == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE) {
            item.conversationId =
                sessionContextDao.get().currentConversationId
        }

        if (newType == MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE) {
            fixUnfurledMessageSequence(item)
        }

        conversationItemDao.insert(item)

        // A hidden topic picker that accepts text input does not count as agentic.
        val textfulTopicPicker = newType == MessageType.TOPIC_PICKER_MESSAGE &&
            item.isControlHidden() &&
            item.acceptsTextInput() == true

        val alwaysAllowTextInput = item.isAgentic() == true && !textfulTopicPicker

        // Checked in order: an agentic item sets AGENTIC. Leaving AGENTIC or starting from
        // NO_ACTIVE_CHAT gives VIRTUAL_AGENT_CHAT. A pending transfer becomes
        // WAITING_FOR_LIVE_AGENT, and any other state stays.
        sessionContextDao.applyUpdate {
            if (alwaysAllowTextInput) {
                currentChatState = ChatState.AGENTIC
            } else if ( // there was an agentic item, but now its over, switch back to virtual agent
                currentChatState == ChatState.AGENTIC && !alwaysAllowTextInput
            ) {
                currentChatState = ChatState.VIRTUAL_AGENT_CHAT
            } else if (
                currentChatState == ChatState.NO_ACTIVE_CHAT
            ) {
                currentChatState = ChatState.VIRTUAL_AGENT_CHAT
            } else if (currentChatState == ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT) {
                currentChatState = ChatState.WAITING_FOR_LIVE_AGENT
            }
        }
    }
}
