package app.indoormap3

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

import geometry.CartesianScreenCoordinate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import locationmodels.LocationProviderType

import app.map.model.Coordinate
import app.map.model.MapAttribution
import app.map.model.MapLegend

import mapstate.IndoorMapState

/**
 * Responsible for initializing and managing the state of the indoor map.
 */
interface IndoorMapInitializer {
    /**
     * Initializes the map.
     */
    suspend fun initialize(): Result<Unit>

    /**
     * Loads a map template inside the given scope; failures come back in the Result, not thrown.
     */
    suspend fun loadTemplate(
        coroutineScope: CoroutineScope,
        indoorMapTemplateModel: IndoorMapTemplateModel.MapTemplateModel
    ): Result<Unit>

    /**
     * A null floor ID is accepted by this signature.
     */
    suspend fun selectFloor(floorSysId: String?): Result<Unit>
    suspend fun startLocationTracking(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope): Result<Unit>
    suspend fun release(): Result<Unit>
    /**
     * Not suspending, so it can be called from a non-coroutine lifecycle callback.
     */
    fun suspend(): Result<Unit>

    /**
     * Emits the initialization feature state as it changes.
     */
    fun observeState(): Flow<IndoorMapState.Feature.Initialization>

    fun toGeoCoordinates(cartesianCoordinates: CartesianScreenCoordinate): Result<Coordinate>

    fun selectCampus(sysId: String): Result<Unit>

    fun reset(): Result<Unit>

    /** Attributions of the map's data sources, for the attributions sheet. */
    fun attributionData(): Result<List<MapAttribution>>

    /** Legend entries of the shown map, for the legend sheet. */
    fun legendData(): Result<List<MapLegend>>
}
