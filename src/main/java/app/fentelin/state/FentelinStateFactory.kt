/*
 * Builds the initial Loaded screen for navigation from a navigation map state. The map's
 * navigation data is converted once into a UI model, and that model feeds both the bottom and top
 * sheet factories. The segment indicator comes from the same provider the route-overview use case
 * uses. Here, however, its failure is not caught: getOrThrow throws out of createFentelinState
 * instead of producing an error state.
 */
package app.fentelin.state

import app.accessibility.AccessibilityConfiguration
import app.map.model.Coordinate
import location.LocationButtonState
import bottomsheet.BottomSheetUiStateFactory
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.FentelinTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.State as Screen
import floor.indicator.IndicatorProvider
import indoormap.state.IndoorMapState.Ready.Navigation as MapState
import navigation.NavigationDataUiModelFactory
import topsheet.TopSheetUiStateFactory

/**
 * Factory class to create fentelin state
 */
class FentelinStateFactory(
    private val directionSegmentUiModelFactory: IndicatorProvider,
    private val navigationDataUiModelFactory: NavigationDataUiModelFactory,
    private val bottomSheetUiStateFactory: BottomSheetUiStateFactory,
    private val topSheetUiStateFactory: TopSheetUiStateFactory,
) {

    /**
     * Creates the [Screen] state for [indoorMapTemplateModel] and [mapState].
     */
    fun createFentelinState(
        indoorMapTemplateModel: FentelinTemplateModel,
        accessibilityConfiguration: AccessibilityConfiguration,
        mapState: MapState,
        locationButtonConfiguration: LocationButtonState,
        destinationCoordinate: Coordinate,
    ): Screen {
        val mapNavigationData = mapState.navigationData
        // The single conversion is shared by both sheets, so the top and bottom sheets are built
        // from identical navigation UI data.
        val navigationUiData = navigationDataUiModelFactory.create(mapNavigationData)
        val bottomSheetUiState = bottomSheetUiStateFactory.createOverview(
            indoorMapTemplateModel,
            navigationUiData,
            mapState.isRouteLoading,
            mapState.routeDistance,
        )
        val topSheetUiState = topSheetUiStateFactory.createOverview(navigationUiData)
        // A failed indicator Result is rethrown here, so callers must handle the exception
        // themselves.
        val directionIndicator = directionSegmentUiModelFactory.createSegmentIndicator(
            observedSegmentIndex = mapState.observedSegmentIndex,
            directionSegments = mapState.segments,
        ).getOrThrow()

        // The result is always Ready.Loaded, and the destination position comes from the caller's
        // coordinate, not from the map state.
        return Screen.Ready.Loaded(
            destinationPosition = destinationCoordinate,
            bottomSheetUiState = bottomSheetUiState,
            topSheetUiState = topSheetUiState,
            directionIndicator = directionIndicator,
            accessibilityConfiguration = accessibilityConfiguration,
            locationButtonConfiguration = locationButtonConfiguration,
        )
    }
}
