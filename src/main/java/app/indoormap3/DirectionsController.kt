package app.indoormap3

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

import directions.DirectionMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import locationmodels.LocationProviderType

import app.map.model.Coordinate
import app.map.model.MapAttribution
import app.map.model.MapLegend
import app.map.model.StartLocation

import mapstate.IndoorMapState

import fentelin.FocusOption

interface DirectionsController {
    /**
     * Computes a route from the start location to a destination.
     */
    suspend fun computeRoute(from: StartLocation, to: String): Result<Unit>
    /**
     * Starts fentelin to the destination using the given location provider, with tracking tied
     * to the given scope.
     */
    suspend fun startFentelin(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope,
        to: String,
        focusOption: FocusOption
    ): Result<Unit>

    /**
     * Restarts fentelin, taking no focus option.
     */
    suspend fun restartFentelin(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope,
        to: String
    ): Result<Unit>

    suspend fun startNavigation(): Result<Unit>

    suspend fun stopNavigation(): Result<Unit>

    suspend fun navigateTo(to: String): Result<Unit>

    suspend fun cancelNavigation(): Result<Unit>

    /**
     * Recomputes the route; the result reports success or failure.
     */
    suspend fun recalculateRoute(): Result<Unit>

    /**
     * A success holding null is a distinct outcome from a failure.
     */
    suspend fun getNextStep(): Result<DirectionMode?>

    suspend fun getRouteSummary(): Result<IndoorMapModel.IndoorMapCampus?>

    /**
     * Emits the fentelin feature state as it changes.
     */
    fun observeNavigationState(): Flow<IndoorMapState.Feature.Fentelin>

    suspend fun getRouteSteps(): Result<List<DirectionMode>>

    /**
     * Pause and resume are synchronous, unlike start and stop.
     */
    fun pauseNavigation(): Result<List<MapAttribution>>

    fun resumeNavigation(): Result<List<MapLegend>>

    suspend fun setDirectionMode(directionMode: DirectionMode): Result<Unit>

    suspend fun getCurrentFloor(): Result<IndoorMapModel.Floor?>

    /**
     * Stops the location updates begun by startLocationUpdates.
     */
    suspend fun stopLocationUpdates(): Result<Unit>

    /**
     * Location updates use the given provider, within the given scope.
     */
    suspend fun startLocationUpdates(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope
    ): Result<Unit>

    /**
     * Loads the fentelin template without starting navigation.
     *
     * @param coroutineScope The coroutine scope for the operation
     * @param indoorMapTemplateModel The fentelin template to load
     * @return A [Result] holding a Pair of a coordinate and a floor
     */
    suspend fun loadFentelinTemplate(
        coroutineScope: CoroutineScope,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ): Result<Pair<Coordinate, IndoorMapModel.Floor?>>
}
