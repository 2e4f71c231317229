/*
 * Retrofit interface declaring the REST and GraphQL endpoints the chat code calls. RxJava
 * Completable and Single methods do nothing until subscribed, while suspend methods run inside a
 * coroutine. Paths without a leading slash resolve under the base URL's path, but those starting
 * with "/" resolve from the host root.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.ui.menu.feedback.FeedbackRequestBody
import com.zennetec.nowchat.ui.menu.feedback.FeedbackResponse
import com.zennetec.nowchat.ui.models.ConversationsHistoryData

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Collection of all REST API calls required by the SDK.
 */
interface PlatformService {
    @POST("api/now/v1/cs_message")
    fun postMessage(
        @Header("amb-channel") ambChannel: String,
        @Body chatMessage: ChatMessage
    ): Completable

    /**
     * Returning Response lets the caller read the status and error body without an exception on
     * non-2xx codes.
     */
    @POST ("api/now/graphql")
    suspend fun postFeedback(
        @Body body: FeedbackRequestBody
    ): Response<FeedbackResponse>

    @GET("/api/now/v1/cs/topics/tree")
    fun fetchAllTopics(): Single<Response<TopicResponse>>

    @GET("api/now/v1/cs/topics/suggest")
    fun fetchTopicSuggestions(
        @Query("sysparm_message") userInput: String,
        @Query("sysparm_deviceId") deviceId: String,
        @Query("sysparm_consumerAccountId") consumerAccountId: String
    ): Single<Response<TopicResponse>>

    @POST("/api/now/v2/cs/session")
    fun startSession(@Body request: StartSessionRequest): Single<StartSessionInformation>

    @GET
    fun fetchNecessaryCookies(@Url baseUrl: String): Completable

    @GET("api/now/v1/cs/console/admin/settings")
    fun fetchBranding(): Single<BrandingSettings>

    /**
     * Shares path and parameters with syncMessagesPOST; MessageSyncService picks between them by
     * whether a last-read message id exists.
     */
    @GET("api/now/v1/cs/consumerAccount/{consumerAccountId}/sync")
    fun syncMessagesGET(
        @Path("consumerAccountId") consumerAccountId: String,
        @Query("sessionId") sessionId: String,
        @Query("serialNumber") lastSerialNumber: Int,
        @Query("conversationId") conversationId: String?
    ): Single<MessageSyncResponse>

    @POST("api/now/v1/cs/consumerAccount/{consumerAccountId}/sync")
    fun syncMessagesPOST(
        @Path("consumerAccountId") consumerAccountId: String,
        @Query("sessionId") sessionId: String,
        @Query("serialNumber") lastSerialNumber: Int,
        @Query("conversationId") conversationId: String?
    ): Single<MessageSyncResponse>

    /**
     * Defaults fetch up to 50 messages, and null defaults are dropped from the query string.
     */
    @GET("api/now/v1/cs/consumerAccount/{consumerAccountId}/message")
    fun fetchConversationHistory(
        @Path("consumerAccountId") consumerAccountId: String,
        @Query("lastMessageId") lastMessageId: String? = null,
        @Query("conversationId") conversationId: String? = null,
        @Query("sysparm_limit") limit: Int = CONVERSATION_HISTORY_LIMIT,
        @Query("sysparm_sort") sort: String? = null
    ): Single<ConversationHistoryResponse>

    /**
     * Returns the parsed body directly, so under Retrofit's suspend support a non-2xx status is
     * thrown as an exception.
     */
    @POST("api/now/v1/cs/consumerAccount/{consumerAccountId}/conversation")
    suspend fun fetchConversationHistoryListNASS(
        @Path("consumerAccountId") consumerAccountId: String,
        @Query("activeConversationCount") activeConversationCount: Int,
        @Query("notificationConversationCount") notificationConversationCount: Int,
        @Query("closedConversationCount") closedConversationCount: Int,
        @Query("archivedChatEnabled") archivedChatEnabled: Boolean
    ): ConversationsHistoryData

    /**
     * returnOnly defaults to COUNT, so only clientType must be supplied.
     */
    @GET("api/now/v1/cs/consumerAccount/unreadConversation")
    fun fetchUnreadConversationCount(
        @Query("sysparm_return_only") returnOnly: String = COUNT,
        @Query("client_type") clientType: String
    ): Single<UnreadMessageCountResponse>

    /**
     * The fixed sysparm_return_only=count stays in the URL, and deploymentChannelId is appended
     * only when non-null.
     */
    @GET("api/now/v1/cs/consumerAccount/unreadMessage?sysparm_return_only=count")
    fun fetchUnreadMessageCount(
        @Query("deploymentChannelId") deploymentChannelId: String? = null

    ): Single<UnreadMessageCountResponse>

    @GET("api/now/v1/cs/conversation/{conversationId}/support_queue")
    fun fetchSupportQueue(
        @Path("conversationId") conversationId: String,
        @Query("queue_id") supportQueueId: String
    ): Single<SupportQueueResultEntity>

    /**
     * The response comes back as an untyped map, so callers must cast the values they read.
     */
    @POST("/api/now/v1/cs/conversation/options")
    suspend fun fetchConversationOptions(
        @Body request: ConversationOptionsRequest
    ): Map<String, Any>

    /**
     * COUNT is the default return-only value above; CONVERSATION_HISTORY_LIMIT is the default
     * history page size.
     */
    companion object {
        const val COUNT = "count"
        internal const val CONVERSATION_HISTORY_LIMIT = 50
    }
}
