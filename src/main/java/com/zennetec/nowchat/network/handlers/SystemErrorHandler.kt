/*
 * Reacts to a server system error by clearing the stored system topic conversation id and then
 * asking for a new vendor topic selection.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SystemTopicStarter
import com.zennetec.nowchat.repo.SessionContextDao
import javax.inject.Inject

/**
 * After a system error of the server, forgets the system topic's conversation and lets the user
 * pick a topic again.
 */
class SystemErrorHandler @Inject constructor(
    private val sessionContextDao: SessionContextDao,
    private val systemTopicStarter: SystemTopicStarter,
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean = type == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE

    override fun handleMessage(message: Message, type: MessageType) {
        // The id is cleared first, so the new topic selection is requested only after it is gone.
        sessionContextDao.applyUpdate { systemTopicConversationId = null }
        // The outcome is only logged; the error callback means a failure is reported to the log
        // and not left unhandled in RxJava.
        systemTopicStarter.startVendorTopicSelection().subscribe(
            { NowChatLog.d("SystemErrorHandler: topic selection restarted") },
            { NowChatLog.e("SystemErrorHandler: restarting topic selection failed", it) },
        )
    }
}
