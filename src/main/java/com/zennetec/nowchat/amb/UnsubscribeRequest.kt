/*
 * Unsubscribe request; channel, declared in the body, defaults to /meta/unsubscribe.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsubscribeRequest(var clientId: String, var subscription: String) {
    var channel: String = "/meta/unsubscribe"
}
