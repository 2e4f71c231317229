/*
 * Classifies a raw chat message map into a MessageType by probing for the shape of each kind of
 * message in turn. identifyMessage runs a fixed chain of private checkers and returns the first
 * non-null answer, so the order of the chain decides the type when a message fits several shapes.
 * Each checker walks a key path with fold, where a missing key or a non-map step yields null
 * instead of an error. Only the system check uses injected state: templateMap.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.utilities.containsMap
import javax.inject.Inject

/**
 * This class exists to identify different types of messages based on their structure.
 */
class MessageIdentifier @Inject constructor(
    private val templateMap: Map<MessageType, Map<String, Any>>
) {
    /**
     * Reads data.actionMessage.type and, failing that, a top-level actionMessage.type; a type
     * string counts only if fromActionMessageTypeString returns a type for it.
     */
    private fun identifyActionMessages(messageData: Map<String, Any?>?): MessageType? {
        if (messageData == null) return null
        val elements = arrayOf("data", "actionMessage", "type")
        // For {"data":{"actionMessage":{"type":"X"}}} the fold steps into data, then
        // actionMessage, then yields "X"; a non-string at the end becomes null through as? String.
        val possibleType =
            elements.fold(messageData as Any?) { current, key ->
                (current as? Map<*, *>)?.get(key)
            } as? String

        var messageType = possibleType?.let { type -> MessageType.fromActionMessageTypeString(type) }

        if (messageType == null) {
            val backwardCompatibilityElements = arrayOf("actionMessage", "type")
            val possibleTypeForBackwardCompatibility =
                backwardCompatibilityElements.fold(messageData as Any?) { current, key ->
                    (current as? Map<*, *>)?.get(key)
                } as? String
            messageType = possibleTypeForBackwardCompatibility?.let { type -> MessageType.fromActionMessageTypeString(type) }
        }

        return messageType
    }

    private fun identifyAuxiliaryMessage(messageData: Map<String, Any?>?): MessageType? {
        val elements = arrayOf("standardSearchResults")
        val possibleMessageType =
            elements.fold(messageData as Any?) { current, key ->
                (current as? Map<*, *>)?.get(key)
            }
        // Only the presence of a string under standardSearchResults matters; its content is never
        // read.
        return if (possibleMessageType != null && possibleMessageType is String) {
            MessageType.STANDARD_SEARCH_RESULTS
        } else {
            null
        }
    }

    private fun identifyLiveAgentMessage(messageData: Map<String, Any?>?): MessageType? {
        val elements = arrayOf("data", "text")
        val possibleLiveAgentMessageData =
            elements.fold(messageData as Any?) { current, key ->
                (current as? Map<*, *>)?.get(key)
            }
        // A string at data.text or, below, at the top-level text marks a live agent message; other
        // value types there do not.
        return if (possibleLiveAgentMessageData != null && possibleLiveAgentMessageData is String) {
            return MessageType.LIVE_AGENT_MESSAGE
        } else {
            // Fall back to a top-level "text" field
            val possibleLiveAgentMessageText =
                (messageData?.get("text") as? String)

            if (possibleLiveAgentMessageText != null) {
                MessageType.LIVE_AGENT_MESSAGE
            } else {
                null
            }
        }
    }

    /**
     * Receives the map chosen by extractRichControlData. When that is the message's data map, the
     * two paths resolve to data.data.richControl.uiType and then data.richControl.uiType; when it
     * is the whole message, to data.richControl.uiType and then richControl.uiType.
     */
    private fun identifyRichControl(messageData: Map<String, Any?>?): MessageType? {
        // Look up the uiType under data.richControl
        val elements = arrayOf("data", "richControl", "uiType")
        val possibleType =
            elements.fold(messageData as Any?) { current, key ->
                (current as? Map<*, *>)?.get(key)
            } as? String

        var messageType = possibleType?.let { type ->
            MessageType.fromUiTypeString(type)
        }

        if (messageType == null) {
            val backwardCompatibilityElements = arrayOf("richControl", "uiType")
            val possibleTypeForBackwardCompatibility =
                backwardCompatibilityElements.fold(messageData as Any?) { current, key ->
                    (current as? Map<*, *>)?.get(key)
                } as? String
            messageType = possibleTypeForBackwardCompatibility?.let { type -> MessageType.fromUiTypeString(type) }
        }
        return messageType
    }

    private fun identifyStreamingMessage(messageData: Map<String, Any?>?): MessageType? {
        val possibleMessage =
            arrayOf("type").fold(messageData as Any?) { current, key -> (current as? Map<*, *>)?.get(key) } as? String
        // The comparison is exact and case-sensitive, so "streaming" does not match.
        return if (possibleMessage == "Streaming") {
            return MessageType.STREAMING_MESSAGE
        } else {
            null
        }
    }

    private fun identifySystemMessages(messageData: Map<String, Any?>?): MessageType? {
        // The first template that containsMap matches wins, in the iteration order of templateMap.
        for ((key, valueMap) in templateMap) {
            if (containsMap(messageData, valueMap)) {
                return key
            }
        }
        return null
    }

    fun identifyMessage(messageData: Map<String, Any?>?): MessageType {
        if (messageData == null) return MessageType.UNKNOWN_MESSAGE

        // Action and system checks come before the shape-based ones, so a message that matches a
        // template is never classed as rich control or live agent text.
        identifyActionMessages(messageData)?.let { messageType -> return messageType }
        identifySystemMessages(messageData)?.let { messageType -> return messageType }
        // A rich control whose uiType is not recognised falls through to the live agent check
        // instead of returning here.
        extractRichControlData(messageData)?.let { richControlMap -> identifyRichControl(richControlMap)?.let { type -> return type } }
        identifyLiveAgentMessage(messageData)
            ?.let { messageType -> return messageType }
        identifyAuxiliaryMessage(messageData)?.let { messageType -> return messageType }
        identifyStreamingMessage(messageData)?.let { messageType -> return messageType }
        return MessageType.UNKNOWN_MESSAGE
    }
}

/**
 * Returns the data object whenever it is a map, even an empty one, and only otherwise consults the
 * top level: a map under richControl returns the whole message, anything else returns null.
 */
internal fun extractRichControlData(messageData: Map<String, Any?>): Map<String, Any?>? {
    val richControl = arrayOf("data").fold(messageData as Any?) { current, key ->
        (current as? Map<*, *>)?.get(key)
    } as? Map<String, Any?>

    return richControl ?: run {
        val richControlData = arrayOf("richControl").fold(messageData as Any?) { current, key ->
            (current as? Map<*, *>)?.get(key)
        }

        when (richControlData) {
            is Map<*, *> -> messageData as? Map<String, Any?>
            else -> null
        }
    }
}
