/*
 * Waits for one synthesized search result on an AMB channel, while feeding streamed text fragments
 * into StreamingMessageRepo for display through messageFlow. observeSearchResult clears the
 * repository and the "synthesized_response" expansion state, then runs
 * subscribeAndAwaitSynthesizedResponse on the IO dispatcher under a timeout. That method waits for
 * a connection and observes the channel, sending matching streaming messages to
 * handleStreamMessage. It finishes on the first matching genius result, which it parses and maps.
 * Whatever the outcome, a disconnect runs before the call returns.
 */
package com.zennetec.sdk.lanvito

import amb.AmbService
import lanvito.feedback.LanviToAnalyticsService
import com.zennetec.amb.AMBClient
import com.zennetec.nowchat.repo.StreamingMessageRepo
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedCallback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.search.results.SynthesizedResponse
import com.zennetec.sdk.lanvito.ResponseParser.ResponseTypeChecker.isGeniusResult
import com.zennetec.sdk.lanvito.ResponseParser.ResponseTypeChecker.isStreamingResponse
import timber.log.Timber
import java.io.IOException
import java.net.SocketException

class LanviToSearchService @Inject internal constructor(
    private val ambService: AmbService,
    private val aisAmbMessageHandler: ResponseParser,
    private val aisSearchResultParser: LanviToResultMapper,
    internal val aisChannelProvider: AisChannelProvider,
    private val ioDispatcher: CoroutineDispatcher,
    val contentExpandedCallback: ContentExpandedCallback,
    private val defaultHttpTimeout: Long,
    val streamingMessageRepo: StreamingMessageRepo,
    val lanviToAnalyticsService: LanviToAnalyticsService
) {

    val messageFlow = streamingMessageRepo.messageFlow

    /**
     * Throws IllegalStateException when no channel is available. Returns null when the message
     * does not parse to an AisResult or the mapper yields null.
     */
    private suspend fun subscribeAndAwaitSynthesizedResponse(searchId: String): SynthesizedResponse? {
        ambService.awaitConnected()
        val channel = aisChannelProvider.get() ?: throw IllegalStateException("AIS channel is not available")
        Timber.i("Subscribing to $channel; expecting searchId: $searchId")
        return ambService.observeChannel(channel).first { message ->
            var isSearchResultResponse = false
            if (message.isStreamingResponse()) {
                // Extract search request id from the message data
                val streamSearchRequestId = message.message.data?.get("searchRequestId") as? String
                // A fragment with no searchRequestId is accepted too; only a differing id is
                // dropped.
                if (searchId == null || streamSearchRequestId == null || searchId == streamSearchRequestId) {
                    handleStreamMessage(message)
                } else {
                    Timber.i("Ignoring streaming message with searchId: $streamSearchRequestId, expected: $searchId")
                }
            }

            //handle search result response
            if (message.isGeniusResult()) {
                // If searchId is provided, only process messages that match the searchId
                val searchResultSearchId = message.message.data?.get("primarySearchRequestId") as? String
                // A result without primarySearchRequestId also counts as a match.
                if (searchId == null || searchResultSearchId == null || searchId == searchResultSearchId) {
                    isSearchResultResponse = true
                } else {
                    Timber.i("Ignoring search result response with searchId: $searchResultSearchId, expected: $searchId")
                }
            }
            // Only a matching genius result ends first; streaming messages are consumed but never
            // complete the wait.
            isSearchResultResponse
        }.let { message ->
            val aisResult = aisAmbMessageHandler.parse(message) as? AisResult
            aisResult?.let {
                val result = aisSearchResultParser.buildSearchResult(it)
                // Analytics are cleared and re-recorded only when mapping produced a result.
                if(result != null) {
                    lanviToAnalyticsService.clearLastResult()
                    lanviToAnalyticsService.recordResultTriggered(it)
                }
                result
            }
        }
    }

    /**
     * Disconnect errors are never rethrown: a "Socket closed" SocketException or a "Canceled"
     * IOException is logged as a warning, anything else as an error.
     */
    suspend fun forceCancel() {
            withContext(ioDispatcher) {
                try {
                    ambService.disconnect()
                } catch (e: Exception) {
                    when {
                        (e is SocketException && e.message == "Socket closed") ||
                        (e is IOException && e.message == "Canceled") -> {
                            Timber.w(e, "AMB connection was canceled")
                        }
                        else -> Timber.e(e, "Error disconnecting from AMB")
                    }
                }
            }
    }

    fun handleStreamMessage(message: AMBClient.MessageWrapper) {
        // Extract streamResponse from the message
        val streamResponse = message.message.data?.get("streamResponse") as? String

        // The message is dropped if the text is null or empty, the request id is missing, or
        // sequenceNumber is not a Number; a value of 3.0 becomes segment 3.
        if (!streamResponse.isNullOrEmpty()) {

            // Extract search request id from the message data
            val streamSearchRequestId = message.message.data?.get("searchRequestId") as? String ?: return

            // Extract sequence number from the message data
            val sequenceNumber = (message.message.data?.get("sequenceNumber") as? Number)?.toInt() ?: return

            streamingMessageRepo.addMessageSegment(streamSearchRequestId, sequenceNumber, streamResponse)
        }
    }

    suspend fun observeSearchResult(searchId: String): SynthesizedResponse? {
        return withContext(ioDispatcher) {
            // Reset first so fragments from a previous search do not mix into this one.
            streamingMessageRepo.reset()
            contentExpandedCallback.reset("synthesized_response")
            val result = try {
                // With defaultHttpTimeout 30 the wait is capped at 30000 ms.
                withTimeout(defaultHttpTimeout * 1000) { // Convert seconds to milliseconds
                    subscribeAndAwaitSynthesizedResponse(searchId)
                }
            } catch (e: TimeoutCancellationException) {
                Timber.e(e, "Timeout while waiting for AIS search result")
                null
            } catch (e: Exception) {
                Timber.e(e, "Error while waiting for AIS search result")
                null
            }
            // withContext waits for its child coroutines, so observeSearchResult returns only
            // after the disconnect attempt finishes.
            launch { forceCancel() }
            result
        }
    }

    companion object
}
