/*
 * Builds streamed text segments into a placeholder conversation item, and drops them when an
 * unrelated rich control arrives. Each segment goes into the repo, which builds the message so
 * far. An item with the stream id holding that text is then inserted after the latest stored item.
 * While segments are pending, the handler also claims rich controls, so it can reset the repo when
 * their message id differs.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.StreamingMessageRepo
import com.zennetec.nowchat.utilities.getMessageId
import javax.inject.Inject

class StreamingMessageHandler @Inject constructor(
    private val streamingMessageRepo: StreamingMessageRepo,
    private val conversationItemDao: ConversationItemDao
) : IncomingMessageHandler {

    /**
     * True once the stored item with this id is no longer a streaming placeholder. This keeps late
     * segments from overwriting the final answer.
     */
    private fun finalResponseAlreadyReceived(id: String): Boolean {
        val lastOldItem = conversationItemDao.loadById(id)
        return lastOldItem != null && lastOldItem.type != MessageType.STREAMING_MESSAGE
    }

    private fun saveSynthesizedConversationItem(
        id: String,
        message: Message,
    ) {
        val newMessage = streamingMessageRepo.buildMessage()
        val data = message.data ?: return

        val mostRecentItem = conversationItemDao.getMostRecent()
        val previousSequenceId = mostRecentItem?.sequence ?: ""
        val previousLocalSequenceId = mostRecentItem?.localSequence ?: 0

        val synthesizedMessage = ConversationItem.fromMessageData(
            data,
            MessageType.STREAMING_MESSAGE
        ).apply {
            this.messageId = id
            this.data = mapOf("message" to newMessage.orEmpty())
            this.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA

            this.sequence = previousSequenceId
            // Reuses the latest item's sequence with a local sequence 100 above it, so 30 becomes
            // 130. With no stored items, the sequence is empty and the local sequence is 100.
            this.localSequence = previousLocalSequenceId + 100
        }

        conversationItemDao.insert(synthesizedMessage)
    }

    /**
     * Rich controls are claimed only while segments are pending; otherwise other handlers deal
     * with them.
     */
    override fun canHandle(type: MessageType): Boolean =
        type == MessageType.STREAMING_MESSAGE || (
            streamingMessageRepo.hasMessageSegments() &&
            type.controlType is RichControl
        )

    override fun handleMessage(message: Message, type: MessageType) {
        if (type == MessageType.STREAMING_MESSAGE) {
            val id = message.data?.get("id") as? String ?: return
            // The sequence arrives as a Double and is truncated to an Int index.
            val sequence = (message.data?.get("sequence") as? Double) ?: return
            val segment = message.data?.get("message") as? String ?: return
            if (segment.isNotEmpty() && id.isNotEmpty()) {
                if (finalResponseAlreadyReceived(id)) {
                    return
                }
                streamingMessageRepo.addMessageSegment(
                    id,
                    sequence.toInt(),
                    segment
                )
                saveSynthesizedConversationItem(id, message)
            }
        } else if (streamingMessageRepo.currentId != message.getMessageId()) {
            // if the rich control belongs to a different message than the segments, clear the segments
            streamingMessageRepo.reset()
        }
    }
}
