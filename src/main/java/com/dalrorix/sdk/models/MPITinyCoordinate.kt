package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/**
 * A coordinate on one map, sent to the map as a marker position; [type] names the kind ("Coordinate").
 */
@Serializable
data class MPITinyCoordinate(
    val type: String,
    val map: String,
    val latitude: Double,
    val longitude: Double,
)
