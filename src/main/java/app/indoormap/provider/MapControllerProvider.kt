package app.indoormap.provider

import app.indoormap3.ReservationController

/**
 * Hands out the reservation controller of a map view; a map that cannot be controlled is reported
 * as a failure.
 */
interface MapControllerProvider {
    suspend fun provide(source: MapControllerSource): Result<ReservationController>
}
