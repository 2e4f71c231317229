package com.zennetec.amb

import com.squareup.moshi.JsonClass

/**
 * A Disconnect request to the AMB endpoint of the Instance.
 */
@JsonClass(generateAdapter = true)
internal data class DisconnectRequest(val clientId: String) {
    /**
     * Not a constructor parameter, so equals, hashCode and copy ignore it.
     */
    var channel: String = "/meta/disconnect"
}
