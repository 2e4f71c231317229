/*
 * Posts analytics events for a search result. recordResultTriggered stores the AisResult and posts
 * its payload. Later, sendAnalyticsEvent builds a feedback or citation request from that stored
 * result with SynthesizedEventRequestBuilder and posts it. recordResultTriggered must run first:
 * while no result is stored, sendAnalyticsEvent sends nothing. Network work runs in coroutines on
 * the injected dispatcher, and the send callbacks are delivered on the main dispatcher.
 */
package lanvito.feedback

import com.google.gson.Gson
import com.zennetec.nowchat.utilities.defaultSchedulers
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.lanvito.AisResult
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LanviToAnalyticsService @javax.inject.Inject constructor (
    private val restClient: RestClient,
    private val synthesizedAnalyticsRequestBuilder: SynthesizedEventRequestBuilder,
    private val gson: Gson,
    private val ioDispatcher: CoroutineDispatcher,

    ) {
    /**
     * Each send launches a coroutine in this scope, so callers return at once.
     */
    private val scope = CoroutineScope(ioDispatcher)

    /**
     * Shared state: recordResultTriggered sets it, sendAnalyticsEvent reads it and clearLastResult
     * resets it.
     */
    var lastResult: AisResult? = null
        private set

    fun clearLastResult(){
        lastResult = null
    }
    fun sendAnalyticsEvent(
        type: AnalyticsEvent,
        onSuccess: (SynthesizedAnalyticsEventsResponse) -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ) {
        scope.launch {
            // The result is read when the coroutine runs, not when the method is called. If it is
            // null, neither callback is called.
            val result = lastResult ?: return@launch
            // When the builder returns null (no parsable payload, or a skipped citation), the
            // coroutine ends here without calling either callback.
            val request = when (type) {
                is  AnalyticsEvent.Feedback->{
                    val actionValue = when(type.feedback){
                        is FeedbackValue.Positive ->{"Helpful"}
                        is FeedbackValue.Negative->{"Not Helpful"}
                    }
                    synthesizedAnalyticsRequestBuilder.buildFromFeedback(actionValue, result)
                }
                is AnalyticsEvent.Citation -> {
                    synthesizedAnalyticsRequestBuilder.buildFromCitation(type.citation,result)
                }
            } ?: return@launch


            try {
                // The request object is turned into a Gson JSON tree and posted under the
                // "GENIUS_RESULT_EVENT" type.
                val call = restClient.postLanviToAnalyticsEvent("GENIUS_RESULT_EVENT", gson.toJsonTree(request))
                // await suspends until the Rx call finishes, and any error it raises lands in the
                // catch below.
                val result = call.defaultSchedulers().await()
                // onSuccess runs on the main dispatcher, not on ioDispatcher.
                withContext( Dispatchers.Main) {
                    onSuccess(result)
                }
            } catch (e: Throwable) {
                // Any Throwable from posting or awaiting reaches onFailure, also on the main
                // dispatcher.
                withContext( Dispatchers.Main) {
                    onFailure(e)
                }
            }


        }
    }

    fun recordResultTriggered( aisResult: AisResult) {
        // The result is stored before the payload check. A result without a payload therefore
        // still replaces the old one, and later sends then build nothing, because the builder
        // needs that payload.
        lastResult = aisResult
        val searchAnalyticsPayload = aisResult.searchAnalyticsPayload ?: return
        scope.launch {
            try {
                // Failures here are only logged; there is no callback for this event.
                restClient.postLanviToAnalyticsEvent("GENIUS_RESULT_TRIGGERED",searchAnalyticsPayload)
                    .await()
            } catch (e: Throwable) {
                Timber.e(e, "Failed to send Now Assist analytics GENIUS_RESULT_TRIGGERED event")
                return@launch
            }

            Timber.d("Now Assist analytics GENIUS_RESULT_TRIGGERED event sent successfully")
        }
    }
}
