/*
 * Holds the topic list read from the JSON key root, or null when it is absent.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.models.Topic
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TopicResponse(
        @Json(name = "root")
        val topics: List<Topic>?,
)
