package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler
import com.zennetec.nowchat.repo.SessionContextDao
import javax.inject.Inject

/**
 * Hands each message of the chat's AMB channels to the handlers that take its type, as the
 * [MessageIdentifier] recognises it.
 */
class IncomingMessageDispatcher @Inject constructor(
    private val handlers: Set<@JvmSuppressWildcards IncomingMessageHandler>,
    private val messageIdentifier: MessageIdentifier,
    private val sessionContextDao: SessionContextDao,
) {
    /** True when some handler takes messages of this message's type. */
    fun canHandleMessage(message: Message): Boolean {
        val type = messageIdentifier.identifyMessage(message.data)
        return handlers.any { it.canHandle(type) }
    }

    /**
     * Runs every handler that takes the message's type, and marks the session as updated; one
     * message at a time, as the channels' listeners (and a listener replaced on a reconnect, still
     * finishing its message) call it from their own threads.
     */
    @Synchronized
    fun dispatchMessage(message: Message) {
        val type = messageIdentifier.identifyMessage(message.data)
        val takers = handlers.filter { it.canHandle(type) }
        if (takers.isEmpty()) {
            NowChatLog.d("IncomingMessageDispatcher: no handler for $type")
            return
        }
        takers.forEach { it.handleMessage(message, type) }
        sessionContextDao.applyUpdate { lastUpdated = System.currentTimeMillis() }
    }
}
