package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonClass
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.PlatformService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Sends the user's thumbs up or down on a response (or one card of it) to the server. */
class FeedbackService @Inject constructor(
    private val platformService: PlatformService,
    private val dispatcher: CoroutineDispatcher,
) {
    /** True when the server took the feedback. */
    suspend fun postFeedback(
        messageId: String,
        cardIndex: Int?,
        feedbackType: FeedbackType,
        additionalData: String?,
    ): Boolean = withContext(dispatcher) {
        try {
            val body = FeedbackRequestBody(
                query = FEEDBACK_MUTATION,
                variables = FeedbackVariables(messageId, cardIndex?.toString(), feedbackType, additionalData),
            )
            val response = platformService.postFeedback(body)
            response.isSuccessful && response.body()?.errors.isNullOrEmpty()
        } catch (e: Exception) {
            NowChatLog.e("Posting feedback failed", e)
            false
        }
    }

    private companion object {
        const val FEEDBACK_MUTATION =
            "mutation (\$messageId: String!, \$cardIndex: String, \$value: String!, \$additionalData: String) " +
                "{ vaFeedback(messageId: \$messageId, cardIndex: \$cardIndex, value: \$value, additionalData: \$additionalData) }"
    }
}

/** Body of the GraphQL request that records feedback. */
@JsonClass(generateAdapter = true)
data class FeedbackRequestBody(
    val query: String,
    val variables: FeedbackVariables,
)

/** The GraphQL answer: its data, or the errors that kept the feedback from being recorded. */
@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    val data: Map<String, Any>? = null,
    val errors: List<Map<String, Any>>? = null,
)
