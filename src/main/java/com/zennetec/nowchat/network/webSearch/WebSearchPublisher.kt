/*
 * Sends a request to turn web-search mode on or off for a conversation. toggleWebSearchEnabled
 * builds a chat message from the current session id and reads the current channel id. It then
 * starts an asynchronous post through PlatformService on an io thread, passed through
 * retryIfAuthTokenExpired. The returned Result only reports a missing session or channel id; the
 * post's own outcome is just logged, and its subscription is added to a CompositeDisposable held
 * by this instance.
 */
package com.zennetec.nowchat.network.webSearch

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.utilities.retryIfAuthTokenExpired
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class WebSearchPublisher @javax.inject.Inject constructor(
    val platformService: PlatformService,
    private val channelIdProvider: javax.inject.Provider<String>,
    private val sessionIdProvider: javax.inject.Provider<String>,
) {
    private var compositeDisposable = CompositeDisposable()

    /**
     * Fails with MissingSessionId when the provider returns null. Otherwise it wraps
     * WebSearchData, with deviceType left at its default, in a ChatMessage together with the
     * strings actionMessage and client.
     */
    private fun buildWebSearchChatMessage(
        enabled: Boolean,
        conversationId: String?
    ): Result<ChatMessage> =
        sessionIdProvider
            .get()
            ?.let { sessionId ->
                Result.success(
                    ChatMessage(
                        WebSearchData(
                            sessionId = sessionId,
                            webSearchActionMessage = buildWebSearchEnabledActionMessage(
                                enabled,
                                conversationId
                            ),
                            conversationId = conversationId
                        ),
                        "actionMessage",
                        "client"
                    )
                )
            }
            ?: Result.failure(WebSearchPublisherError.MissingSessionId)

    private fun buildWebSearchEnabledActionMessage(
        enabled: Boolean,
        topicId: String?
    ): WebSearchActionMessage {
        // The same name fills both type and systemActionName. For example, enabled=true gives
        // TurnWebSearchModeOn for both fields.
        val actionName = if (enabled) {
            "TurnWebSearchModeOn"
        } else {
            "TurnWebSearchModeOff"
        }
        return WebSearchActionMessage(topicId, actionName, actionName)
    }

    /**
     * A session-id failure passes through unchanged, and the channel id is read only after the
     * message has been built.
     */
    fun toggleWebSearchEnabled(
        enabled: Boolean,
        conversationId: String?
    ): Result<Unit> =
        buildWebSearchChatMessage(enabled, conversationId).fold(
            onSuccess = {
                channelIdProvider.get()
                    ?.let { channelId ->
                        platformService.postMessage(channelId, it)
                            .subscribeOn(Schedulers.io())
                            .retryIfAuthTokenExpired()
                            .subscribe(
                                { NowChatLog.d("Successfully post webSearch") },
                                { NowChatLog.e("Failed to post webSearch") },
                                compositeDisposable
                            )
                        // Success is returned as soon as the post is subscribed, before any
                        // response; a later error only reaches the log.
                        Result.success(Unit)
                    }
                    ?: Result.failure(WebSearchPublisherError.MissingChannelId)
            },
            onFailure = { Result.failure(it) }
        )
}
