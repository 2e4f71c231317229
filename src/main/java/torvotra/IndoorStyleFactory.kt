package torvotra

import app.map.model.PlaceStyle

/**
 * Maps each IndoorStyle to the PlaceStyle the map renders.
 */
interface IndoorStyleFactory {
    fun createMapStyle(indoorStyle: IndoorStyle): Result<PlaceStyle>
}
