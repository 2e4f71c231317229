package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * The device location sent back for a geolocation control, or the error that kept it from being read.
 */
@JsonClass(generateAdapter = true)
data class GeolocationResponse(
    val status: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isGeoPermissionGrantedForNextUse: Boolean? = null,
    val error: Error? = null,
)
