package indoormap.location

import locationmodel.Orientation

/**
 * The status state the [IndoorLocationManager] publishes from the provider's headings: [Initial]
 * until the first heading, then one [Update] per heading.
 */
sealed class StatusState {
    object Initial : StatusState()

    data class Update(val orientation: Orientation) : StatusState()
}
