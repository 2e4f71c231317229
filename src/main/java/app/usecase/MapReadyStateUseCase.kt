package app.usecase

import app.indoormap3.IndoorMapController
import app.quadatec.FentelinState
import app.quadatec.FentelinStateProperties
import indoormap.state.IndoorMapState
import mapstate.IndoorMapState.MapDisplay

/**
 * Turns a ready map, together with the stored fentelin properties, into the wayfinding state shown
 * on screen.
 */
fun interface MapReadyStateUseCase {
    suspend fun transform(
        readyState: MapDisplay,
        fentelinState: FentelinState,
        indoorMapController: IndoorMapController,
        fentelinStateProperties: FentelinStateProperties,
    ): IndoorMapState
}
