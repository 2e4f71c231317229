/*
 * Error type for map controller setup, carrying the ReservationController that failed to
 * initialize.
 */
package indoormap2

import app.indoormap3.ReservationController

sealed class MapControllerException : Throwable() {
    data class FailedToInitializeMapController(val mapController: ReservationController) :
        MapControllerException()
}
