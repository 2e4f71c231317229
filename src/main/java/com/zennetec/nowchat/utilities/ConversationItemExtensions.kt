package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem

/**
 * Can the item accept user text input?
 */
fun ConversationItem.acceptsTextInput(): Boolean {
    // A missing or non-Boolean "nluTextEnabled" counts as false, so only the two message types
    // below enable input without it.
    return (data?.walk<Boolean>("richControl", "nluTextEnabled") ?: false)
            || (type == MessageType.STREAMING_MESSAGE)
            || (type == MessageType.DYNAMIC_LOADER_CONTROL_MESSAGE)
}

// The following are utility methods for pulling things out of the raw data

/**
 * Type-safe retrieval of a widget's "uiMetadata" data.
 */
inline fun <reified T> ConversationItem.getMetaData(vararg key: String): T? {
    // The given keys are appended after "uiMetadata", so an empty key list returns the
    // "uiMetadata" map itself if T matches.
    return data?.walk<T?>("richControl", "uiMetadata", *key)
}

// Similar method for data set *by the scripter*
inline fun <reified T> ConversationItem.getScriptedData(vararg key: String): T? {
    return data?.walk<T?>("richControl", "uiMetadata", "scriptedData", *key)
}

/**
 * See if the response is AI Agent-generated
 */
fun ConversationItem.isAgentic(): Boolean? {
    // Null, not false, when the "agentic" flag is absent or not a Boolean, so callers can tell
    // "unknown" apart.
    return data?.walk<Boolean>("agentic")
}

/**
 * Does the item show a carousel of options?
 */
fun ConversationItem.isCarouselPicker(): Boolean {
    return when (type) {
        MessageType.LIST_PICKER_CONTROL_MESSAGE -> {
            val style = getMetaData<String>("style")
            style == "carousel"
        }
        else -> false
    }
}

/**
 * Should the item not be shown to the user?
 */
fun ConversationItem.isControlHidden(): Boolean {
    return data?.walk<Boolean>("richControl", "hideControl") ?: false
}

/**
 * Does the item support multiple selections?
 */
fun ConversationItem.isMultiSelect(): Boolean {
    return getMetaData<Boolean>("multiSelect") ?: false
}

/**
 * Is the item a synthesized response?
 */
fun ConversationItem.isSynthesizedResponse(): Boolean {
    // An empty string and a missing value are both treated as not synthesized.
    return getMetaData<String>("rawSynthesizedResultAsString")?.isNotEmpty() ?: false
}


/**
 * Return the value from the target of a chain of key names.
 * At each level, the target must be a Map.
 *
 * Example: walk("richControl", "uiMetadata", "style") === richControl.uiMetadata.style
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> Map<String, *>.walk(vararg pathElements: String): T? {
    // Every key but the last must name a nested map; a missing key or a non-map value turns map null
    // and the result null.
    var map: Map<String, *>? = this
    pathElements.dropLast(1).forEach {
        map = map?.get(it) as? Map<String, *>
    }
    // A type mismatch yields null rather than throwing. An empty path throws
    // NoSuchElementException here.
    return map?.get(pathElements.last()) as? T
}

/**
 * The value at [pathElements] of the item's raw data, or null when the data, a level of the path
 * or the value of type T is missing (see [walk]).
 */
inline fun <reified T> ConversationItem.fromData(vararg pathElements: String): T? =
    data?.walk<T>(*pathElements)
