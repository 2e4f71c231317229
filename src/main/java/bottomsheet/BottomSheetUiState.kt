package bottomsheet

/**
 * The wayfinding bottom sheet: hidden, the destination overview, or the route (before and while
 * navigating) with its travel time, remaining distance and arrival time, formatted for display.
 */
sealed class BottomSheetUiState {
    object Hidden : BottomSheetUiState()

    object DestinationOverview : BottomSheetUiState()

    data class RouteOverview(
        val estimatedTravelTime: String,
        val remainingTravelDistance: String,
        val estimatedTimeOfArrival: String,
    ) : BottomSheetUiState()

    data class Navigation(
        val estimatedTravelTime: String,
        val remainingTravelDistance: String,
        val estimatedTimeOfArrival: String,
    ) : BottomSheetUiState()
}
