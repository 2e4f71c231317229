package com.zennetec.indoormap.data.model

import domain.MapSelection

/**
 * Where the camera focuses to show a place: the place's point and the floor it is on (null for a
 * campus-level place).
 */
data class CameraEntity(
    val sysId: String?,
    val latitude: Double,
    val longitude: Double,
    val floor: MapSelection.Floor?,
)
