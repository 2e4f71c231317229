package indoormap.state

import app.map.model.NavigationData
import app.map.model.RouteOverviewData
import app.model.ThemeColors
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import directions.DirectionMode
import directions.DirectionOverview
import directions.DirectionSegment
import fentelin.FentelinLocationFocus
import ui.map.CameraState

/**
 * Wayfinding state of the map, as the directions controller reports it through
 * observeNavigationState(): [Idle] until the map is loaded, [Error] when the controller is
 * unavailable, else one of the [Ready] states, which all carry the current location [Ready.focus].
 */
sealed class IndoorMapState : mapstate.IndoorMapState.Feature.Fentelin() {
    object Idle : IndoorMapState()

    object Error : IndoorMapState()

    sealed class Ready : IndoorMapState() {
        abstract val focus: FentelinLocationFocus

        /** The map shows the destination on [floor] (null = outside); no route yet. */
        data class InitialReady(
            override val focus: FentelinLocationFocus,
            val floor: IndoorMapModel.Floor?,
        ) : Ready()

        /**
         * A route is computed and shown as an overview: its [segments] (one per floor) with the
         * one the user looks at, the start point, the chosen and available modes and the
         * destination place.
         */
        data class Loaded(
            override val focus: FentelinLocationFocus,
            val observedSegmentIndex: Int,
            val segments: List<DirectionSegment>,
            val cameraState: CameraState?,
            val routeMetadata: RouteOverviewData,
            val routeSummary: DirectionOverview,
            val routeConfig: List<DirectionMode>,
            val destination: IndoorMapModel.IndoorMapPlace,
            val themeColors: ThemeColors?,
        ) : Ready()

        /**
         * Turn-by-turn navigation: the latest [navigationData], whether a new route is being
         * computed, and the route's total distance in metres.
         */
        data class Navigation(
            override val focus: FentelinLocationFocus,
            val navigationData: NavigationData,
            val isRouteLoading: Boolean,
            val routeDistance: Double,
            val observedSegmentIndex: Int,
            val segments: List<DirectionSegment>,
            val cameraState: CameraState?,
        ) : Ready()
    }
}
