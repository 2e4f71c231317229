package app.indoormap.provider

import app.indoormap3.IndoorMapInitializer

/**
 * What a reservation map controller is built on.
 */
sealed class MapControllerSource {
    /** The controller of the instance's own indoor map view. */
    data class IndoorMap(val mapController: IndoorMapInitializer) : MapControllerSource()
}
