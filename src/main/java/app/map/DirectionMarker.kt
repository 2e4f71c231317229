package app.map

import app.location.Coordinates
import domain.MapSelection

data class DirectionMarker(
    val coordinates: Coordinates,
    val nextFloor: MapSelection.Floor,
    val isUp: Boolean,
) {
    /**
     * Markers leading to the same floor in the same direction share a key whatever their
     * coordinates.
     */
    val key: String
        get() = "${nextFloor.id}_$isUp"
}
