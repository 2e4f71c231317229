package com.zennetec.amb

import com.squareup.moshi.JsonClass

/**
 * A handshake request to the AMB endpoint of the Instance.
 */
@JsonClass(generateAdapter = true)
internal class HandshakeRequest {
    /**
     * Every field has a default, so an empty JSON object decodes to a full handshake request.
     */
    var channel: String = "/meta/handshake"
    var version: String = "1.0"
    var supportedConnectionTypes: Array<String> = arrayOf("long-polling")
}
