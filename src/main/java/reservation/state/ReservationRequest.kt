/*
 * Requests go to ReservationStateFactory.createStateFrom, which answers each one with a Result
 * holding the next Ready state. Because the hierarchy is sealed, a when over a request can cover
 * every case without an else branch. Requests differ in the current state they require. Some
 * accept any State, others only State.Ready, and a floor selection is split by whether the screen
 * is Ready or in the Empty error state. As data classes, two requests with equal fields compare
 * equal.
 */
package reservation.state

import app.accessibility.AccessibilityConfiguration
import app.di.indoormap.ScreenDimensions
import app.indoormap.floor.FloorItem
import app.indoormap.reservation.ReservableItemResponse
import app.indoormap.reservation2.ReservationPointOfInterestItem
import app.indoormap3.ReservationController
import app.reservation.parser.ReservationValueParser
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationContract.State
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import indoormap.poi.PointOfInterestProvider
import reservation.ReservationData
import writeback.ParameterScreenWritebackHandler

/**
 * What the reservation state factory is asked to build the next Ready state from, one class per
 * kind of request, each with what the factory needs for it.
 */
sealed class ReservationRequest {
    /**
     * Starts from any State, not only Ready. It carries the most collaborators of any request: map
     * controller, writeback handler, value parser and point of interest provider, plus the floor
     * items and reservable item response.
     */
    data class Initialize(
        val currentState: State,
        val mapController: ReservationController,
        val parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
        val screenDimensions: ScreenDimensions,
        val reservationData: ReservationData,
        val floorItems: List<FloorItem>,
        val accessibilityConfiguration: AccessibilityConfiguration,
        val reservableItemResponse: ReservableItemResponse,
        val pointOfInterestUiModelFactory: PointOfInterestProvider,
        val reservationDataParser: ReservationValueParser,
    ) : ReservationRequest()

    /**
     * The split lets the factory receive the current state already narrowed, to State.Ready or to
     * State.Error.Empty. Both subclasses carry the same other fields.
     */
    sealed class FloorSelected : ReservationRequest() {
        data class InReadyState(
            val currentReadyState: State.Ready,
            val mapController: ReservationController,
            val screenDimensions: ScreenDimensions,
            val selectedFloorId: String,
            val reservationData: ReservationData,
            val reservableItemResponse: ReservableItemResponse,
            val pointOfInterestUiModelFactory: PointOfInterestProvider,
        ) : FloorSelected()

        /**
         * Same fields as InReadyState, but the current state is the Empty error state rather than
         * Ready.
         */
        data class InErrorState(
            val currentErrorState: State.Error.Empty,
            val mapController: ReservationController,
            val screenDimensions: ScreenDimensions,
            val selectedFloorId: String,
            val reservationData: ReservationData,
            val reservableItemResponse: ReservableItemResponse,
            val pointOfInterestUiModelFactory: PointOfInterestProvider,
        ) : FloorSelected()
    }

    /**
     * Needs only the Ready state; no controller or other collaborator is carried.
     */
    data class PlaceDeselected(val currentState: State.Ready) : ReservationRequest()

    /**
     * Carries the map controller alongside a current state of any kind.
     */
    data class FloorSelectorOpenButtonClicked(
        val currentState: State,
        val mapController: ReservationController,
    ) : ReservationRequest()

    /**
     * Carries no collaborator, only the state, the focused item and its Int position.
     */
    data class CarouselItemFocused(
        val currentState: State,
        val focusedCarouselItem: ReservationPointOfInterestItem,
        val focusedPosition: Int,
    ) : ReservationRequest()

    /**
     * The only request that carries an Input. It comes with the writeback handler, reservation
     * data and point of interest provider needed along with the selected item.
     */
    data class CarouselItemSelected(
        val currentReadyState: State.Ready,
        val selectedPointOfInterestItem: ReservationPointOfInterestItem,
        val input: Input,
        val reservationData: ReservationData,
        val parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
        val pointOfInterestUiModelFactory: PointOfInterestProvider,
        val mapController: ReservationController,
    ) : ReservationRequest()

    /**
     * mapClickEventSysId is passed as a plain String next to the Ready state and map controller.
     */
    data class MapSelectionEventTriggered(
        val currentReadyState: State.Ready,
        val mapController: ReservationController,
        val mapClickEventSysId: String,
    ) : ReservationRequest()

    /**
     * Besides Initialize, this is the only request that receives the accessibility configuration.
     */
    data class CameraStateChanged(
        val currentState: State.Ready,
        val mapController: ReservationController,
        val accessibilityConfiguration: AccessibilityConfiguration,
    ) : ReservationRequest()

    /**
     * The only request without a current state; the factory gets just the Throwable.
     */
    data class ErrorOccurred(val error: Throwable) : ReservationRequest()

    /** The selected-places indicator was tapped in the Selected view. */
    data class SelectedIndicatorClicked(val currentState: State) : ReservationRequest()

    /** The all-places indicator was tapped in the All view. */
    data class AllIndicatorClicked(val currentState: State) : ReservationRequest()
}
