/*
 * Disconnect request whose channel is fixed after construction.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisconnectRequest(
    var clientId: String
) {
  var channel: String = "/meta/disconnect"
}
