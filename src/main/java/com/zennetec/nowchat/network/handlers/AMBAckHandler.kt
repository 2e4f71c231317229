package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import javax.inject.Inject

/**
 * Takes the server's echo of the user's own messages (unknown messages on the channel) so that
 * they are not shown again; it only logs them.
 */
class AMBAckHandler @Inject constructor() : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean = type == MessageType.UNKNOWN_MESSAGE

    override fun handleMessage(message: Message, type: MessageType) {
        NowChatLog.d("AMBAckHandler: ignoring message on ${message.channel}")
    }
}
