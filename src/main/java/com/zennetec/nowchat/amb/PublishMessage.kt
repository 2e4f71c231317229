/*
 * Carries a channel, client id and arbitrary payload to publish.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishMessage(
        var channel: String,
        var clientId: String,
        var data: Any
)
