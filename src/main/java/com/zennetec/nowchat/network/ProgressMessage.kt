/*
 * Moshi-generated JSON model holding a progress message text and status.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressMessage(val message: String, val status: String)
