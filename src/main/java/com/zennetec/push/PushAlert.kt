package com.zennetec.push

import com.squareup.moshi.JsonClass

/**
 * The visible part of a push notification: its title and body, either of which may be absent.
 */
@JsonClass(generateAdapter = true)
data class PushAlert(
    val title: String?,
    val body: String?
)
