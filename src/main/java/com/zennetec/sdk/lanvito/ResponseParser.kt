/*
 * Turns AMB message wrappers into LanviToResult values. Subscription messages are dropped, and
 * genius results are checked before streaming ones. The chosen branch maps the message data to a
 * model through a Gson JSON tree, logging and returning null on any exception.
 */
package com.zennetec.sdk.lanvito

import com.google.gson.Gson
import timber.log.Timber

internal class ResponseParser @javax.inject.Inject constructor(
    private val gson: Gson
) {
    companion object ResponseTypeChecker {
        fun com.zennetec.amb.AMBClient.MessageWrapper.isGeniusResult(): Boolean {
            return message.data?.get("geniusResults") != null
        }

        fun com.zennetec.amb.AMBClient.MessageWrapper.isStreamingResponse(): Boolean {
            // Needs both a messageType of STREAMING and a non-null streamResponse entry.
            return message.data?.get("messageType") == "STREAMING" &&
                    message.data?.get("streamResponse") != null
        }
    }

    fun parse(message: com.zennetec.amb.AMBClient.MessageWrapper): LanviToResult? {
        if (message.isSubscriptionMessage) {
            return null
        }

        return when {
            // The order matters: data carrying both geniusResults and a streaming shape is parsed
            // as an AisResult.
            message.isGeniusResult() -> parseAisResult(message)
            message.isStreamingResponse() -> parseStreamResponse(message)
            else -> null
        }
    }

    private fun parseStreamResponse(message: com.zennetec.amb.AMBClient.MessageWrapper): LanviToResult? {
        return try {
            val json = gson.toJsonTree(message.message.data)
            gson.fromJson(json, StreamResult::class.java)
        } catch (e: Exception) {
            Timber.e(e, "Error parsing streaming response JSON")
            null
        }
    }

    private fun parseAisResult(message: com.zennetec.amb.AMBClient.MessageWrapper): AisResult? {
        return try {
            val json = gson.toJsonTree(message.message.data)
            val result = gson.fromJson(json, AisResult::class.java)
            // Stores the full data tree in resultJson, replacing any resultJson key that was
            // parsed from the data.
            result.copy(resultJson = json)
        } catch (e: Exception) {
            Timber.e(e, "Error parsing AIS result JSON")
            null
        }
    }

    data class StreamResult(
        val streamResponse: String? = null
    ) : LanviToResult()
}
