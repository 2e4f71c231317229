package com.zennetec.nowchat.network.webSearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zennetec.nowchat.repo.DeviceType

/**
 * Body of a web search request.
 */
@JsonClass(generateAdapter = true)
data class WebSearchData(
    val sessionId: String,
    @Json(name = "actionMessage") val webSearchActionMessage: WebSearchActionMessage,
    val conversationId: String? = null,
    val deviceType: String = DeviceType.ANDROID.stringValue ?: "",
)
