/*
 * Payload of the interrupt-and-reset control message; its defaults give each instance a fresh
 * random message id, the creation time in milliseconds, inbound direction and a fixed task control
 * map.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

@JsonClass(generateAdapter = true)
internal data class InterruptAndResetMessage(
    val sessionId: String? = null,
    val conversationId: String? = null,
    val messageId: String = UUID.randomUUID().toString(),
    val direction: String = "inbound",
    val sendTime: Long = Date().time,
    val richControl: Map<String, Any>? = mapOf(
        "value" to "interruptAndReset",
        "uiType" to "ContextualAction",
        "model" to mapOf("type" to "task")
    )
)
