/*
 * Response envelope whose single required field, result, Moshi reads from JSON.
 */
package com.zennetec.nowchat.utilities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MediaUploadResponse (
    val result: Result
)
