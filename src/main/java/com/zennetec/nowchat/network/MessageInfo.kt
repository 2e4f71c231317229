package com.zennetec.nowchat.network

/**
 * A class that bundles raw message data with its type identifier.
 */
data class MessageInfo(
    val data: Map<String, Any?>,
    val messageType: MessageType,
)
