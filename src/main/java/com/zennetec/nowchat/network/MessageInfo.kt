package com.zennetec.nowchat.network

/**
 * A class that bundles raw message data with its type identifier.
 */
data class MessageInfo(
    val data: Map<String, Any>,
    val messageType: MessageType,
)

/**
 * A message sent by the server side (the virtual agent or a live agent) carries "isAgent": true;
 * everything else in a conversation history is the user's own reply.
 */
fun MessageInfo.isServerMessage(): Boolean = data["isAgent"] as? Boolean == true

/** The user's reply to an earlier server message: "isAgent" is false or missing. */
fun MessageInfo.isClientMessage(): Boolean = !isServerMessage()

/**
 * Same rule as ConversationItem.acceptsTextInput: the control has "nluTextEnabled", or it is a
 * streaming or dynamic-loader message.
 */
fun MessageInfo.acceptsTextInput(): Boolean =
    ((data["richControl"] as? Map<*, *>)?.get("nluTextEnabled") as? Boolean ?: false) ||
        messageType == MessageType.STREAMING_MESSAGE ||
        messageType == MessageType.DYNAMIC_LOADER_CONTROL_MESSAGE
