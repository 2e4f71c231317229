package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * One point of a route segment's path.
 */
data class CoordinateEntity(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
)
