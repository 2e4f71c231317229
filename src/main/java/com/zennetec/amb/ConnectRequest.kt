package com.zennetec.amb

import com.squareup.moshi.JsonClass

/**
 * A Connect request to the AMB endpoint of the Instance.
 */
@JsonClass(generateAdapter = true)
internal data class ConnectRequest(
    val clientId: String,
    val connectionType: String = "long-polling",
    val channel: String = "/meta/connect",
    val id: String
)
