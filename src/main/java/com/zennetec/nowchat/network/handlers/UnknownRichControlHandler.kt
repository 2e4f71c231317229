package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SystemTopicStarter
import com.zennetec.nowchat.repo.SessionContextDao
import javax.inject.Inject

/**
 * A rich control this app cannot show ends the topic: the user picks a topic again instead of
 * being left waiting for an answer.
 */
class UnknownRichControlHandler @Inject constructor(
    private val sessionContextDao: SessionContextDao,
    private val systemTopicStarter: SystemTopicStarter,
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean = type == MessageType.UNKNOWN_RICH_CONTROL

    override fun handleMessage(message: Message, type: MessageType) {
        NowChatLog.d("UnknownRichControlHandler: unknown rich control in ${sessionContextDao.get().currentConversationId}")
        systemTopicStarter.startVendorTopicSelection().subscribe(
            { NowChatLog.d("UnknownRichControlHandler: topic selection restarted") },
            { NowChatLog.e("UnknownRichControlHandler: restarting topic selection failed", it) },
        )
    }
}
