package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * The live agent support queue the chat waits in: whether it is active, its average wait time and its AMB channel.
 */
@JsonClass(generateAdapter = true)
data class SupportQueue(
    val type: String? = null,
    var active: Boolean? = null,
    var averageWaitTime: String? = null,
    val sysId: String? = null,
    val queueAmbChannel: String? = null,
)
