package bottomsheet

import app.binding2.ActivityItemBinding

/**
 * Binds the wayfinding bottom sheet's views: wires its buttons once, then renders each sheet state.
 * The render functions of the collapsed sheet report the peek height the sheet needs.
 */
interface BottomSheetViewBinder {
    fun bind(
        binding: ActivityItemBinding,
        onEditLocation: () -> Unit,
        onGetDirections: () -> Unit,
        onViewSteps: () -> Unit,
        onViewMap: () -> Unit,
        onDirections: () -> Unit,
        onCustomAction: () -> Unit,
        onCustomMoreAction: () -> Unit,
    )

    /** Renders the collapsed content of [state]. */
    fun renderState(state: BottomSheetUiState)

    /** Renders the expanded content (the route steps) of [state]. */
    fun renderRouteState(state: BottomSheetUiState)

    suspend fun renderDestinationOverview(state: BottomSheetUiState.DestinationOverview): Result<Int>

    suspend fun renderNavigation(state: BottomSheetUiState.Navigation): Result<Int>

    suspend fun renderRouteOverview(state: BottomSheetUiState.RouteOverview): Result<Int>
}
