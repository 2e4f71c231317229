package com.zennetec.nowchat.models

import com.squareup.moshi.JsonClass

/**
 * A topic the user can start a conversation with.
 */
@JsonClass(generateAdapter = true)
data class Topic(
    val type: String? = null,
    val topicName: String? = null,
    val title: String? = null,
    val topicId: String? = null,
)
