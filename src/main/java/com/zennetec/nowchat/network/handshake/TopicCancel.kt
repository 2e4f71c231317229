package com.zennetec.nowchat.network.handshake

import com.zennetec.amb.AMBClient
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.repo.SessionContextDao

class TopicCancel @javax.inject.Inject constructor() {
    @javax.inject.Inject
    lateinit var ambClient: AMBClient

    @javax.inject.Inject
    lateinit var sessionIdProvider: javax.inject.Provider<String>

    @javax.inject.Inject
    lateinit var channelIdProvider: javax.inject.Provider<String>

    @javax.inject.Inject
    lateinit var sessionContextDao: SessionContextDao

    /**
     * The message is built lazily inside the deferred block, so the session id and current
     * conversation id are read at subscription time, not when cancelTopic is called.
     */
    fun cancelTopic(): lx.b = lx.x
        .C {
            ChatMessage(CancelTopicMessage(sessionIdProvider.get(), sessionContextDao.get().currentConversationId))
        }
        .y { publishMessage(it) }
        .a0(jy.a_2.b())

    fun publishMessage(chatMessage: ChatMessage) =
        ambClient.publish(channelIdProvider.get(), chatMessage)
}
