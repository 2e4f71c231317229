/*
 * Subscribe request; channel, declared in the body, defaults to /meta/subscribe.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeRequest(var clientId: String, var subscription: String) {
    var channel: String = "/meta/subscribe"
}
