package mapping

import android.view.View
import geometry.CartesianScreenCoordinate
import javax.inject.Inject

/**
 * Maps the edit-start-location screen's map container to the screen point under its overlay pin,
 * which stays at the centre of the container while the map moves beneath it.
 */
class IndoorMapMapper @Inject constructor() {
    fun provide(mapContainer: View): CartesianScreenCoordinate =
        CartesianScreenCoordinate(mapContainer.width / 2f, mapContainer.height / 2f)
}
