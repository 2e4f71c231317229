package ui.map

import indoor.IndoorLocation

/**
 * What the map reports about the user's position (the blue dot).
 */
sealed class LocationEvent {
    /** The user was located at [location]. */
    data class Update(val location: IndoorLocation) : LocationEvent()
}
