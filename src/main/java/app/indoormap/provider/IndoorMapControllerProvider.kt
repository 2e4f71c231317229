package app.indoormap.provider

import app.indoormap3.ReservationController

/**
 * Hands out the reservation controller of the instance's own indoor map view: the map view's
 * controller when it drives reservations too; a map whose controller does not is reported as a
 * failure.
 */
class IndoorMapControllerProvider : MapControllerProvider {
    override suspend fun provide(source: MapControllerSource): Result<ReservationController> = when (source) {
        is MapControllerSource.IndoorMap -> (source.mapController as? ReservationController)?.let { Result.success(it) }
            ?: Result.failure(IllegalArgumentException("The map's controller does not take reservations"))
    }
}
