package app.map.util

import app.indoor.Destroyable

/**
 * Checks whether a map can take style changes (images, layers) before they are made.
 */
object MapStateChecker {

    /**
     * Returns true when the map cannot be changed: [mapView] has been destroyed, or the map's
     * controller [mapController] is not there yet (null until the view hands it over). Callers skip
     * their change when it returns true.
     */
    fun isMapLoaded(mapView: Destroyable, mapController: Any?): Boolean =
        mapView.isDestroyed || mapController == null
}
