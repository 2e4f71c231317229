/*
 * Every change and every query answers with a Result instead of throwing, so callers branch on
 * success or failure. state is the one readable value that needs no Result.
 */
package app.quadatec

import app.indoormap.reservation.DirectionState
import app.map.model.NavigationData
import app.map.model.RouteOverviewData
import app.map.model.StartLocation
import directions.DirectionMode
import directions.DirectionOverview
import fentelin.FentelinLocationFocus
import kotlinx.coroutines.flow.StateFlow

/**
 * Read and change the fentelin properties; every change returns a failure instead of moving to a
 * state the current one does not allow.
 */
interface FentelinStateProperties {
    /**
     * A StateFlow always holds a value, so a new collector gets the current state at once, Unset
     * included.
     */
    val state: StateFlow<FentelinState>

    fun setDirectionMode(directionMode: DirectionMode): Result<Unit>

    fun setLocationFocus(fentelinLocationFocus: FentelinLocationFocus): Result<Unit>

    fun setStepIndex(index: Int): Result<Unit>

    /**
     * Takes the list and the chosen mode together, the two values every Active state carries
     * besides its location focus.
     */
    fun setDirectionModes(directionModes: List<DirectionMode>, selectedDirectionMode: DirectionMode): Result<Unit>

    /**
     * The three arguments are the extra fields of FentelinState.Active.Route.Overview.
     */
    fun startRoute(
        startingLocation: StartLocation,
        directionOverview: DirectionOverview,
        routeOverviewData: RouteOverviewData,
    ): Result<Unit>

    fun setDirectionGuise(directionGuise: DirectionState.Initial): Result<Unit>

    fun updateNavigationData(navigationData: NavigationData): Result<Unit>

    fun showDirectionGuise(directionGuise: DirectionState.Initial): Result<Unit>

    /**
     * Answers with an Int; getRouteDirections is the call that returns the modes themselves.
     */
    fun getDirections(): Result<Int>

    fun getSelectedMode(): Result<DirectionMode>

    fun getLocationFocus(): Result<FentelinLocationFocus>

    fun getRouteDirections(): Result<List<DirectionMode>>
}
