/*
 * Resolves the next map focus from the stored previous focus, the user location, the destination
 * and the focus option, moves the map to match, then stores the new focus. Failures while reading
 * the stored focus or resolving the new one are thrown by getOrThrow rather than returned, so the
 * returned Result is only ever success.
 */
package app.fentelin.simulation

import app.indoormap3.IndoorMapController
import app.mapconfig.MapDefaults
import app.map.model.Coordinate
import app.result.successUnit
import fentelin.FocusOption
import fentelin.FocusResolver
import fentelin.FentelinLocationFocus
import app.quadatec.FentelinStateProperties

/**
 * Focus the indoor map on the user location or on the destination, as resolved by [FocusResolver]
 * from the current focus, and store the resolved focus.
 */
internal class FentelinLocationFocusUseCase(
    private val indoorMapFocusLogic: FocusResolver,
    private val indoorMapDefaultConfigurationProvider: MapDefaults,
) {
    suspend fun invoke(
        baseIndoorMapController: IndoorMapController,
        fentelinStateProperties: FentelinStateProperties,
        userLocation: Coordinate,
        destinationCoordinate: Coordinate,
        focusOption: FocusOption,
    ): Result<Unit> {
        val adjustedAnchorLocation = indoorMapFocusLogic.resolveFocus(
            previousFentelinLocationFocus = fentelinStateProperties.getLocationFocus().getOrThrow(),
            destinationCoordinate = destinationCoordinate,
            currentLocationCoordinate = userLocation,
            focusOption = focusOption,
        ).getOrThrow()
        when (adjustedAnchorLocation) {
            FentelinLocationFocus.None -> {
                // None is rejected here, before anything is stored, so the stored focus keeps its
                // previous value.
                throw IllegalArgumentException("Cannot focus on a None location. Did focus logic go awry?")
            }

            FentelinLocationFocus.UserLocationOnly -> {
                baseIndoorMapController.setFollowUserMode(indoorMapDefaultConfigurationProvider.getLayerState())
            }

            FentelinLocationFocus.DestinationOnly -> {
                baseIndoorMapController.moveCameraTo(mapCoordinate = destinationCoordinate)
            }
        }
        // Saved last, so it becomes the previous focus for the next resolveFocus call.
        fentelinStateProperties.setLocationFocus(adjustedAnchorLocation)
        return Result.successUnit()
    }
}
