package com.zennetec.nowchat.network.handshake

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.MessageType
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * Asks the virtual agent for a live agent (the user's "live agent" request in the conversation)
 * and waits until the server answers with the switch to (or the connection with) a live agent.
 */
internal class StartLiveAgentHandshake @Inject constructor(
    private val resources: Resources
) : Handshake() {

    override val initialMessage: ChatMessage
        get() = ChatMessage(
            mapOf(
                "sessionId" to sessionIdProvider.get(),
                "conversationId" to sessionContextDao.get().currentConversationId,
                "messageId" to UUID.randomUUID().toString(),
                "direction" to "inbound",
                "sendTime" to Date().time,
                "text" to resources.getString(R.string.snowchat_live_agent)
            )
        )

    override val handshakeHandlers: Map<MessageType, (Message) -> HandshakeStatus> = mapOf(
        MessageType.SWITCH_TO_LIVE_AGENT to { _: Message -> HandshakeStatus.Complete },
        MessageType.CONNECT_TO_LIVE_AGENT to { _: Message -> HandshakeStatus.Complete }
    )
}
