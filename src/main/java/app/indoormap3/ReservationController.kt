/*
 * Declares the reservation side of the indoor map. It covers loading, refreshing and clearing
 * places, choosing floors, and selecting, reserving, releasing and highlighting places by sys ID.
 * It also covers submitting a reservation. Most operations return a Result that the caller must
 * check, while floors and place clicks are observed as Flows.
 */
package app.indoormap3

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel

import app.container.ContainerType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import app.indoormap.click.MapClickEvent

import app.indoormap.reservation.ReservableItem
import app.indoormap.reservation.ReservableItemResponse

import reservation.ReservationData

import app.di.indoormap.ScreenDimensions
import app.map.model.MapAttribution
import app.map.model.MapLegend
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType

interface ReservationController {
    fun getPlaceBySysId(sysId: String): Result<Unit>
    suspend fun loadPlaces(): Result<Unit>
    suspend fun refreshPlaces(): Result<Unit>
    fun clearPlaces(): Result<Unit>
    fun resetPlaces(): Result<Unit>
    suspend fun getFloorPlaces(): Result<List<IndoorMapModel.Floor>>

    /**
     * Takes the coordinate ID together with whether a place is currently selected and the
     * dimensions of the screen.
     */
    suspend fun selectCoordinate(
        coordinateId: String,
        isPlaceSelected: Boolean,
        screenDimensions: ScreenDimensions
    ): Result<Unit>

    suspend fun selectFloor(floorId: String): Result<Unit>
    suspend fun getSelectedFloor(): Result<IndoorMapModel.Floor?>
    suspend fun initializeMap(coroutineScope: CoroutineScope): Result<Unit>

    fun observeFloors(): Flow<ContainerType>
    fun observePlaceDetails(): Flow<MapClickEvent>
    /**
     * Takes both the reservation data and the list of items it applies to.
     */
    suspend fun reservePlaces(
        reservationData: ReservationData,
        reservableItems: List<ReservableItem>
    ): Result<Unit>

    /**
     * Unlike the place-level calls, which give Result<Unit>, this yields a ReservableItemResponse
     * for the submitted data.
     */
    suspend fun submitReservation(reservationData: ReservationData): Result<ReservableItemResponse>
    suspend fun selectPlace(placeSysId: String): Result<Unit>
    suspend fun unselectPlace(placeSysId: String): Result<Unit>
    suspend fun reservePlace(placeSysId: String): Result<Unit>
    suspend fun releasePlace(placeSysId: String): Result<Unit>
    suspend fun highlightPlace(placeSysId: String): Result<Unit>

    /** The provider of the map this controller drives, and its attributions and legend (as IndoorMapInitializer's). */
    val mapProviderType: MapProviderType
    fun attributionData(): Result<List<MapAttribution>>
    fun legendData(): Result<List<MapLegend>>
}
