package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * An error reported back to the server: its message and type, both optional.
 */
@JsonClass(generateAdapter = true)
data class Error(
    val message: String? = null,
    val type: String? = null,
)
