/*
 * Moshi-serialized model for a media item: url, name, image flag and state.
 */
package com.zennetec.nowchat.utilities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
    val isImage: Boolean,
    val mediaUrl: String,
    val name: String,
    val state: String
)
