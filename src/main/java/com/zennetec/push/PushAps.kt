/*
 * Holds a push alert, which defaults to an empty alert, and a thread id mapped to JSON
 * "thread-id".
 */
package com.zennetec.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushAps(
    val alert: PushAlert = PushAlert(null, null),
    @Json(name = "thread-id")
    val threadId: String?
)
