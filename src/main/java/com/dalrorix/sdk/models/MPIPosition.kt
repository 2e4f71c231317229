package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/**
 * A position fix for the blue dot: when it was taken, where, its status ("SUCCESS" for a valid fix)
 * and an optional annotation.
 */
@Serializable
data class MPIPosition(
    val timestamp: Double,
    val coords: MPICoordinates,
    val type: String? = null,
    val annotation: String? = null,
) {
    @Serializable
    data class MPICoordinates(
        val latitude: Double,
        val longitude: Double,
        val accuracy: Double? = null,
        val floorLevel: Int? = null,
    )
}
