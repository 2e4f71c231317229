/*
 * Two generic helpers turn JSON text into objects and objects into JSON text. They print a message
 * and return null on failure instead of throwing. Each call builds its own Json instance and
 * ignores the settings of the receiver.
 */
package com.dalrorix.sdk

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

inline fun <reified T> Json.safeDecodeFromString(stringToDecode: String): T? {
    // Decoding skips unknown keys and accepts lenient syntax. Any exception, such as malformed
    // text or a missing required field, yields null.
    return try {
        Json(
            builderAction = {
                ignoreUnknownKeys = true
                isLenient = true
            }
        ).decodeFromString<T>(stringToDecode)
    } catch (e: Exception) {
        println("Failed to decode from string")
        null
    }
}

inline fun <reified T : Any> Json.safeEncodeToString(objectToEncode: T): String? {
    return try {
        Json(
            builderAction = {
                ignoreUnknownKeys = true
            }
        ).encodeToString(objectToEncode)
    } catch (e: Exception) {
        println("Failed to encode to string")
        null
    }
}
