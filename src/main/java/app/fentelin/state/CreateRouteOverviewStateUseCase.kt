/*
 * Builds the route-overview screen state from a loaded map state. The segment indicator, the next
 * step from the directions controller and the bottom and top sheet states are all gathered inside
 * runCatching, so any failure among them becomes a Screen.Error. On success the
 * route-overview-open event is tracked, and the new parts are merged into the current screen
 * according to its kind: RouteOverview is recreated, Navigating is copied in place, and Loaded is
 * turned into a route overview. An Error or Loading current state is not caught, because that
 * check runs in fold's onSuccess outside runCatching, so error() throws IllegalStateException out
 * of invoke.
 */
package app.fentelin.state

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.FentelinTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.State as Screen
import app.indoormap3.DirectionsController
import app.bravivan.analytics.FentelinAnalytics
import app.bravivan.analytics.FentelinEvent
import location.LocationButtonState
import bottomsheet.BottomSheetUiStateFactory
import floor.indicator.IndicatorProvider
import indoormap.state.IndoorMapState.Ready.Loaded as RouteMapState
import topsheet.TopSheetUiStateFactory

class CreateRouteOverviewStateUseCase(
    private val directionSegmentUiModelFactory: IndicatorProvider,
    private val bottomSheetUiStateFactory: BottomSheetUiStateFactory,
    private val topSheetUiStateFactory: TopSheetUiStateFactory,
    private val indoorMapEventTracker: FentelinAnalytics
) {

    /**
     * Create a [Screen.Ready.RouteOverview] state from [indoorMapState] or update [currentState] if
     * currently already in [Screen.Ready.RouteOverview].
     */
    suspend operator fun invoke(
        indoorMapTemplateModel: FentelinTemplateModel,
        mapController: DirectionsController,
        indoorMapState: RouteMapState,
        currentState: Screen,
        locationButtonConfiguration: LocationButtonState,
    ): Screen {
        // The indicator result is computed before runCatching, but a failed result only surfaces
        // through getOrThrow inside the block, so it still yields Screen.Error rather than
        // throwing.
        val directionIndicatorResult = directionSegmentUiModelFactory.createSegmentIndicator(
            observedSegmentIndex = indoorMapState.observedSegmentIndex,
            directionSegments = indoorMapState.segments,
        )

        // runCatching collects the three UI parts, and fold then either merges them into the
        // screen or maps the caught throwable to Screen.Error.
        return runCatching {
            val directionIndicator = directionIndicatorResult.getOrThrow()
            val segments = indoorMapState.segments
            val mapRouteMetadata = indoorMapState.routeMetadata
            val mapRouteConfig = indoorMapState.routeConfig
            // getOrThrow turns a failed next-step Result into an exception that runCatching
            // catches, so a missing step produces an error screen.
            val currentStep = mapController.getNextStep().getOrThrow()
            // The bottom sheet receives the theme colors from the map state, and those same colors
            // are applied to the screen in the RouteOverview and Navigating branches.
            val bottomSheetState = bottomSheetUiStateFactory.createRouteOverview(
                indoorMapTemplateModel,
                segments,
                currentStep,
                mapRouteMetadata,
                indoorMapState.routeSummary,
                mapRouteConfig,
                indoorMapState.destination.name,
                indoorMapState.themeColors
            )
            val topSheetState = topSheetUiStateFactory.createRouteOverview()

            // The Triple order (top, bottom, indicator) must match the destructuring in onSuccess,
            // because all three values are positional.
            Triple(topSheetState, bottomSheetState, directionIndicator)
        }.fold(
            onSuccess = { (topSheetState, bottomSheetState, directionIndicator) ->
                indoorMapEventTracker.trackEvent(FentelinEvent.FENTELIN_ROUTE_OVERVIEW_OPEN)

                val themeColors = indoorMapState.themeColors

                when (currentState) {
                    // Recreate route overview
                    is Screen.Ready.RouteOverview -> currentState.copy(
                        directionIndicator = directionIndicator,
                        locationButtonConfiguration = locationButtonConfiguration,
                    ).recreate(
                        bottomSheetUiState = bottomSheetState,
                        topSheetUiState = topSheetState,
                        cameraState = indoorMapState.cameraState,
                        themeColors = themeColors,
                    )
                    is Screen.Ready.Navigating -> currentState.copy(
                        bottomSheetUiState = bottomSheetState,
                        topSheetUiState = topSheetState,
                        directionIndicator = directionIndicator,
                        cameraState = indoorMapState.cameraState,
                        themeColors = themeColors,
                        locationButtonConfiguration = locationButtonConfiguration,
                    )
                    is Screen.Ready.Loaded -> currentState.copy(
                        directionIndicator = directionIndicator,
                        locationButtonConfiguration = locationButtonConfiguration,
                    ).toRouteOverview(
                        bottomSheetUiState = bottomSheetState,
                        topSheetUiState = topSheetState,
                        cameraState = indoorMapState.cameraState,
                    )
                    is Screen.Error,
                    is Screen.Loading,
                    -> error("Cannot show directions in a non-ready state.")
                }
            },
            onFailure = { error -> Screen.Error(error) }
        )
    }
}
