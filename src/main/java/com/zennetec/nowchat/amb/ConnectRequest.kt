/*
 * Connect request body: clientId and id are required, while connectionType and channel have
 * defaults.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectRequest(
    var clientId: String,
    var connectionType: String = "long-polling",
    var channel: String = "/meta/connect",
    var id: String
)
