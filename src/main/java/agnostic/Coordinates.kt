package agnostic

/**
 * A point on the map as the map engine reports it; [indoorMapFloor] is null outdoors.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
    val indoorMapFloor: IndoorMapFloor?,
)
