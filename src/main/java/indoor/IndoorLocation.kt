package indoor

import agnostic.IndoorMapFloor

/**
 * The user's position from the indoor location provider; [indoorMapFloor] is null outdoors.
 */
data class IndoorLocation(
    val latitude: Double,
    val longitude: Double,
    val indoorMapFloor: IndoorMapFloor?,
)
