/*
 * Turns the bottom sheet state into the route-preference description that renderRoute and
 * renderRouteOverview format onto the status include. Navigation and RouteOverview produce the
 * same template, filled with their own travel time, remaining distance and arrival time. The other
 * two states yield a failed Result instead of throwing.
 */
package accessibility3

import bottomsheet.BottomSheetUiState
import com.zennetec.mobilesky.R

class RoutePreferenceDescriptionFactoryImpl : RoutePreferenceDescriptionFactory {
    override fun create(bottomSheetUiState: BottomSheetUiState): Result<RoutePreferenceContentDescription> {
        // DestinationOverview and Hidden share one failure carrying an IllegalStateException, so
        // callers must check the Result before using its value.
        return when (bottomSheetUiState) {
            is BottomSheetUiState.DestinationOverview, is BottomSheetUiState.Hidden ->
                Result.failure(
                    IllegalStateException("Should not be creating route preference content description in destination overview")
                )

            is BottomSheetUiState.Navigation -> Result.success(
                RoutePreferenceContentDescription(
                    routePreferenceContentDescriptionTemplate = R.string.indoor_maps_content_description_route_preference_template,
                    estimatedTravelTime = bottomSheetUiState.estimatedTravelTime,
                    remainingTravelDistance = bottomSheetUiState.remainingTravelDistance,
                    estimatedTimeOfArrival = bottomSheetUiState.estimatedTimeOfArrival,
                )
            )

            is BottomSheetUiState.RouteOverview -> Result.success(
                RoutePreferenceContentDescription(
                    routePreferenceContentDescriptionTemplate = R.string.indoor_maps_content_description_route_preference_template,
                    estimatedTravelTime = bottomSheetUiState.estimatedTravelTime,
                    remainingTravelDistance = bottomSheetUiState.remainingTravelDistance,
                    estimatedTimeOfArrival = bottomSheetUiState.estimatedTimeOfArrival,
                )
            )
        }
    }
}
