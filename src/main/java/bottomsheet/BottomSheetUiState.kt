package bottomsheet

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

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
        /** Name of the route's start point (RouteOverviewData's fromLocationName); styles the location label. */
        val locationName: LocationName = LocationName.UnknownLocationName,
    ) : BottomSheetUiState()

    data class Navigation(
        val estimatedTravelTime: String,
        val remainingTravelDistance: String,
        val estimatedTimeOfArrival: String,
    ) : BottomSheetUiState()
}
