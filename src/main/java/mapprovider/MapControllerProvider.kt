package mapprovider

import app.indoormap3.DirectionsController

/**
 * Hands out the map controller of an indoor map; a map that cannot be controlled is reported as a
 * failure.
 */
interface MapControllerProvider {
    suspend fun getMapController(request: MapControllerRequest): Result<DirectionsController>
}
