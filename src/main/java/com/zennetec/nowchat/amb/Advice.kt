/*
 * Server advice with optional interval, timeout and reconnect values, all nullable.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true,)
data class Advice(
    var interval: Long?,
    var timeout: Long?,
    var reconnect: String?,
)
