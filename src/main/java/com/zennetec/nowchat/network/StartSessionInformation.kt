/*
 * Holds the settings and identifiers returned when a chat session starts, decoded by a
 * Moshi-generated adapter. Keys that differ from property names are mapped through @Json, and
 * Kotlin defaults fill in keys that are absent from the payload. A secondary constructor builds
 * the same object with messages set to null. Two helpers then answer per-session questions:
 * whether an attachment extension is permitted, and whether the session runs on an LLM model.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartSessionInformation(
    @param:Json(name = "guestSessionIdentifier") val guestSessionIdentifier: String?,
    val sessionId: String?,
    val consumerId: String?,
    val consumerAccountId: String?,
    val conversationId: String?,
    val channelId: String?,
    val taskId: String?,
    val settings: SessionSettings,
    val messages: Messages? = null,
    val supportQueue: SupportQueue?,
    val liveAgentOnlyMode: Boolean?,
    val brandingSettings: BrandingSettingsContainer?,
    val contextualActionControl: ContextualActionControl?,
    @param:Json(name = "conversationState") val conversationState: InitialConversationState? = null,
    val singleton: Int = 0,
    @param:Json(name = "csrftoken") val csrfToken: String?,
    val lastReadMessageId: String?,
    val syncReadStatusFrequency: Long = 30 * 1000,
    val modelType: ModelType = ModelType.UNKNOWN,
    val snapScanTimeout: Long = 180,
    val auxiliaryChannelId: String? = null,
    val archivedChatEnabled: Boolean? = false,
    @param:Json(name = "docQnAEnabled") val docQnAEnabled: Boolean = false,
    @param:Json(name = "vaAttachmentTypes") val fileTypesFilter: String? = null,
    @param:Json(name = "vaAttachmentMaxSize") val maxAttachmentFileSize: Int? = null,
    @param:Json(name = "vaMaxNumberOfAttachments") val maxAttachmentCount: Int? = null,
    @param:Json(name = "webSearchEnabled") val webSearchEnabled: Boolean = false
) {
    // Builds an instance without initial messages.
    constructor(
        guestSessionIdentifier: String?,
        sessionId: String?,
        consumerId: String?,
        consumerAccountId: String?,
        conversationId: String?,
        channelId: String?,
        taskId: String?,
        settings: SessionSettings,
        supportQueue: SupportQueue?,
        liveAgentOnlyMode: Boolean?,
        brandingSettings: BrandingSettingsContainer?,
        contextualActionControl: ContextualActionControl?,
        conversationState: InitialConversationState?,
        singleton: Int = 0,
        csrfToken: String?,
        lastReadMessageId: String?,
        syncReadStatusFrequency: Long,
        modelType: ModelType,
        snapScanTimeout: Long,
        auxiliaryChannelId: String?,
        archivedChatEnabled: Boolean?,
        docQnAEnabled: Boolean = false,
        fileTypesFilter: String?,
        maxAttachmentFileSize: Int?,
        maxAttachmentCount: Int?,
        webSearchEnabled: Boolean
    ) : this(
        guestSessionIdentifier,
        sessionId,
        consumerId,
        consumerAccountId,
        conversationId,
        channelId,
        taskId,
        settings,
        null,
        supportQueue,
        liveAgentOnlyMode,
        brandingSettings,
        contextualActionControl,
        conversationState,
        singleton,
        csrfToken,
        lastReadMessageId,
        syncReadStatusFrequency,
        modelType,
        snapScanTimeout,
        auxiliaryChannelId,
        archivedChatEnabled,
        docQnAEnabled,
        fileTypesFilter,
        maxAttachmentFileSize,
        maxAttachmentCount,
        webSearchEnabled
    )

    /**
     * Matches whole comma-separated entries, case-insensitive, so "pdf" is allowed when the filter
     * reads "pdf,docx", but an extension that is only part of an entry, or empty, is not. When no
     * filter was sent, every type is rejected.
     */
    fun isFileTypeAllowed(fileExtension: String): Boolean = fileExtension.isNotBlank() &&
        (fileTypesFilter?.split(',')?.any { it.trim().equals(fileExtension.trim(), ignoreCase = true) } ?: false)

    /**
     * A payload without modelType leaves it at UNKNOWN, so this returns false. It is true only for
     * the LLM value.
     */
    fun isLlmModel(): Boolean = modelType == ModelType.LLM
}
