package com.zennetec.mobilesky.indoorMap.domain.mapController.model.direction

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel

/**
 * An end of a route; [PlacePoint] is a place of the map.
 */
sealed class DirectionPoint {
    data class PlacePoint(val place: IndoorMapModel.IndoorMapPlace) : DirectionPoint()
}
