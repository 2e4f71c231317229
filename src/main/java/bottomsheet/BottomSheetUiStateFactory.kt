package bottomsheet

import app.map.model.RouteOverviewData
import app.model.ThemeColors
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.FentelinTemplateModel
import directions.DirectionMode
import directions.DirectionOverview
import directions.DirectionSegment
import navigation.NavigationDataUiModel

/**
 * Builds the wayfinding bottom sheet state for each screen state.
 */
interface BottomSheetUiStateFactory {
    /** The loaded map before a route: the destination overview. */
    fun create(indoorMapTemplateModel: FentelinTemplateModel): BottomSheetUiState

    /** Navigating: the remaining distance and arrival time of [navigationUiData]. */
    fun createOverview(
        indoorMapTemplateModel: FentelinTemplateModel,
        navigationUiData: NavigationDataUiModel,
        isRouteLoading: Boolean,
        routeDistance: Double,
    ): BottomSheetUiState

    /** A computed route before navigating: its travel time, length and arrival time. */
    fun createRouteOverview(
        indoorMapTemplateModel: FentelinTemplateModel,
        segments: List<DirectionSegment>,
        currentStep: DirectionMode?,
        routeMetadata: RouteOverviewData,
        routeSummary: DirectionOverview,
        routeConfig: List<DirectionMode>,
        destinationName: String,
        themeColors: ThemeColors?,
    ): BottomSheetUiState
}
