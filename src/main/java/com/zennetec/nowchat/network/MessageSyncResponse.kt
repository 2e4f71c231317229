package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * Answer of a message sync: the raw messages since the last sync and the serial number last read.
 */
@JsonClass(generateAdapter = true)
data class MessageSyncResponse(
    val responseTime: Long,
    val messages: List<Map<String, Any>>? = null,
    val lastReadSerialNumber: Int? = null,
)
