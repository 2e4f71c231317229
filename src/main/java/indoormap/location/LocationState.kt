package indoormap.location

import indoor.IndoorLocation

/**
 * The location state the [IndoorLocationManager] publishes: [Initial] until the provider reports
 * its first location, then one [Update] per location.
 */
sealed class LocationState {
    object Initial : LocationState()

    data class Update(val location: IndoorLocation) : LocationState()
}
