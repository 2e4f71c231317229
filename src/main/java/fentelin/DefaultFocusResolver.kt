/*
 * Chooses the next location focus from the previous one, the two coordinates and the focus option.
 * Navigation always toggles. Both overview options return UserLocationOnly when either point is
 * outdoors, and toggle when both are indoors. resolveFocus wraps the work in runCatching, so the
 * error for any other coordinate pair comes back as a failed Result instead of a throw.
 */
package fentelin

import app.map.model.Coordinate

class DefaultFocusResolver: FocusResolver {
    private fun toggleLocationFocus(
        previousFentelinLocationFocus: FentelinLocationFocus
    ): FentelinLocationFocus {
        // None leads to UserLocationOnly, and the other two alternate, so this never returns None.
        return when (previousFentelinLocationFocus) {
            FentelinLocationFocus.None -> {
                FentelinLocationFocus.UserLocationOnly
            }
            FentelinLocationFocus.UserLocationOnly -> {
                FentelinLocationFocus.DestinationOnly
            }
            FentelinLocationFocus.DestinationOnly -> {
                FentelinLocationFocus.UserLocationOnly
            }
        }
    }

    private fun resolveOverviewFocus(
        previousFentelinLocationFocus: FentelinLocationFocus,
        destinationCoordinate: Coordinate,
        currentLocationCoordinate: Coordinate,
    ): FentelinLocationFocus {
        return if (
            destinationCoordinate is Coordinate.OutdoorCoordinate
            || currentLocationCoordinate is Coordinate.OutdoorCoordinate
        ) {
            FentelinLocationFocus.UserLocationOnly
        } else if (
            destinationCoordinate is Coordinate.IndoorCoordinate
            && currentLocationCoordinate is Coordinate.IndoorCoordinate
        ) {
            toggleLocationFocus(previousFentelinLocationFocus)
        } else {
            // Reached when neither point is outdoor and they are not both indoor; error throws
            // IllegalStateException, which runCatching in resolveFocus turns into a failure.
            error("the coordinates should be either indoor or outdoor. did a case get removed from above?")
        }
    }

    override fun resolveFocus(
        previousFentelinLocationFocus: FentelinLocationFocus,
        destinationCoordinate: Coordinate,
        currentLocationCoordinate: Coordinate,
        focusOption: FocusOption,
    ): Result<FentelinLocationFocus> {
        return runCatching {
            when (focusOption) {
                FocusOption.DestinationOverview,
                FocusOption.RouteOverview -> {
                    resolveOverviewFocus(
                        previousFentelinLocationFocus,
                        destinationCoordinate,
                        currentLocationCoordinate
                    )
                }
                FocusOption.Navigation -> {
                    // Coordinates are ignored here: a previous DestinationOnly gives
                    // UserLocationOnly whatever the locations are.
                    toggleLocationFocus(previousFentelinLocationFocus)
                }
            }
        }
    }
}
