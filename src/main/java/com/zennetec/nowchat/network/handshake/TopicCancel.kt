package com.zennetec.nowchat.network.handshake

import com.zennetec.amb.AMBClient
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.repo.SessionContextDao

class TopicCancel @oy.a_2 constructor() {
    @oy.a_2
    lateinit var ambClient: AMBClient

    @oy.a_2
    lateinit var sessionIdProvider: oy.b<String>

    @oy.a_2
    lateinit var channelIdProvider: oy.b<String>

    @oy.a_2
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
