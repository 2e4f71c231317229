package agnostic

import domain.Destination

/**
 * A point on the map as the map engine reports it; [indoorMapFloor] is null outdoors. It
 * is also a route's start or end (a start location).
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
    val indoorMapFloor: IndoorMapFloor?,
) : Destination
