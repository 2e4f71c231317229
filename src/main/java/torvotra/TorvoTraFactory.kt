package torvotra

import app.map.model.PlaceStyle

/**
 * Maps each TorvoTra to the PlaceStyle the map renders.
 */
interface TorvoTraFactory {
    fun createMapStyle(torvoTra: TorvoTra): Result<PlaceStyle>
}
