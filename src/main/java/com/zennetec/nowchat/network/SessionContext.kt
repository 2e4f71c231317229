/*
 * Holds a chat session's mutable state as one serializable record: connection, translation, sync
 * and chat states, current task and conversation IDs, serial numbers, agent avatar, top buttons,
 * latency and spinner data. Only systemTopicConversationId must be supplied; every other property
 * has a default.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the JSON adapter for this class, so properties absent from the JSON
 * take the defaults declared below.
 */
@JsonClass(generateAdapter = true)
data class SessionContext(
    var systemTopicConversationId: String?,
    var networkConnectionState: NetworkConnectionState? = null,
    var dynamicTranslationState: DynamicTranslationState = DynamicTranslationState.INACTIVE,
    var dynamicTranslationMessage: String? = null,
    var conversationSyncState: SyncState = SyncState.COMPLETED,
    var historySyncState: SyncState = SyncState.NOT_COMPLETE,
    var isMediaUploadInProgress: Boolean = false,
    var currentChatState: ChatState = ChatState.NO_ACTIVE_CHAT,
    var currentTaskId: String? = null,
    var currentConversationId: String? = null,
    var lastSerialNumber: Int? = null,
    var lastReadSerialNumber: Int? = null,
    var sessionId: String? = null,
    var liveAgentAvatar: String? = null,
    var topButtons: TopButtons? = null,
    var lastUpdated: Long = 0,
    val singleton: Int = 0,
    var latencyResponse: LatencyResponse? = null,
    var spinnerState: SpinnerState = SpinnerState()
)
