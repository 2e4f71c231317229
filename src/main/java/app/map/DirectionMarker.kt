/*
 * Floor-change marker at a coordinate, keyed by next floor sysId and direction, so repeats share a
 * key.
 */
package app.map

import agnostic.Coordinates
import domain.MapSelection

data class DirectionMarker(
    val coordinates: Coordinates,
    val nextFloor: MapSelection.Floor,
    val isUp: Boolean,
) {
    val key: String
        get() = "${nextFloor.sysId}_$isUp"
}
