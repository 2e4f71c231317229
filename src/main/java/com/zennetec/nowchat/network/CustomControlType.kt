/*
 * Models a custom control kind as either the fixed geolocation control or an unknown type carrying
 * its own type and name.
 */
package com.zennetec.nowchat.network

sealed interface CustomControlType {
    val name: String

    data object GeoLocationControl: CustomControlType {
        override val name = "GEOLOCATION_CONTROL"
    }

    class Unknown(
        val type: String,
        override val name: String
    ) : CustomControlType
}
