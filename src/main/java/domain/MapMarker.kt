package domain

import agnostic.Coordinates

/**
 * A marker put on the map at [coordinates]; [selection] holds the floor it is shown on (null: every floor).
 */
data class MapMarker(
    val id: String,
    val coordinates: Coordinates,
    val selection: Selection,
) {
    data class Selection(
        val floor: MapSelection.Floor?,
    )
}
