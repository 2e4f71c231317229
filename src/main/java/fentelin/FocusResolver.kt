package fentelin

import app.map.model.Coordinate

/**
 * responsible for deriving the correct focus parameters given what the user interacted with
 */
interface FocusResolver {
    /**
     * Returns the next focus given the previous one; failures are wrapped in the Result rather
     * than thrown.
     */
    fun resolveFocus(
        previousFentelinLocationFocus: FentelinLocationFocus,
        destinationCoordinate: Coordinate,
        currentLocationCoordinate: Coordinate,
        focusOption: FocusOption,
    ): Result<FentelinLocationFocus>
}
