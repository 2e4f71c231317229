/*
 * Web-search action payload with a nullable topicId; Moshi generates its JSON adapter.
 */
package com.zennetec.nowchat.network.webSearch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebSearchActionMessage(
    val topicId: String?,
    val type: String,
    val systemActionName: String
)
