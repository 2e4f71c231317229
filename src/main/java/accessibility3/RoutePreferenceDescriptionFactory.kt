package accessibility3

import bottomsheet.BottomSheetUiState

/**
 * Gives a failure for sheet states that have no route data.
 */
interface RoutePreferenceDescriptionFactory {
    fun create(bottomSheetUiState: BottomSheetUiState): Result<RoutePreferenceContentDescription>
}
