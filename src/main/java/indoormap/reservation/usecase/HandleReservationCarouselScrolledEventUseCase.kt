/*
 * Reacts to the reservation carousel being scrolled to a place. It checks that the screen is
 * Ready, puts the previously selected item back in its own selection state on the map, and then
 * asks the map controller to select the newly focused coordinate. On success it builds the next
 * Ready state through the state factory. Every collaborator arrives as an invoke argument, so the
 * class holds no state. A failed highlight reset is only logged, while a failed coordinate
 * selection or state creation comes back as a failed Result.
 */
package indoormap.reservation.usecase

import app.di.indoormap.ScreenDimensions
import app.indoormap3.ReservationController
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationContract.State as ReservationViewState
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import indoormap.reservation.state.ReservationEvent
import reservation.state.ReservationRequest
import reservation.state.ReservationStateFactory

/**
 * Handles a [ReservationEvent.CarouselScrolled] event.
 */
class HandleReservationCarouselScrolledEventUseCase() {
    /**
     * The map is changed before the new state is built, so the Result only covers the coordinate
     * selection and the state creation.
     */
    suspend operator fun invoke(
        screenDimensions: ScreenDimensions,
        event: ReservationEvent.CarouselScrolled,
        currentState: ReservationViewState,
        mapController: ReservationController,
        stateFactory: ReservationStateFactory,
        indoorMapLogger: IndoorMapEventLogger,
    ): Result<ReservationViewState.Ready> {
        // Any non-Ready state is rejected before any map call, so the map is left untouched.
        if (currentState !is ReservationViewState.Ready) {
            return Result.failure(IllegalStateException("Must be in a Ready state to handle a carousel scrolled event"))
        }

        // The focused item is looked up by the event's placeId, and that item's own placeId is
        // then used as the coordinate to select.
        val focusingPoi = currentState.pointOfInterestItems[event.placeId]
        val id = focusingPoi.placeId

        // If there is a currently focused poi, reset its highlight
        currentState.selectedItem?.let {
            val placeId = it.placeId
            // An item with a null placeId has nothing to reset on the map and is skipped.
            if (placeId != null) {
                // when unselecting, we need to know if the current selected item was previous reserved
                (if (it.isSelected) {
                    // The call depends on the item's isSelected flag: selected items are selected
                    // again and the rest are unselected.
                    mapController.selectPlace(placeId)
                } else {
                    mapController.unselectPlace(placeId)
                }).onFailure { throwable ->
                    indoorMapLogger.log(
                        event = IndoorMapEvent
                            .HighlightResetIssue(message = "Issue occurred resetting highlight of last focused item")
                    )
                }
            }
        }

        // We always want to select the scrolled place
        return mapController
            .selectCoordinate(
                coordinateId = id,
                isPlaceSelected = focusingPoi.isSelected,
                screenDimensions = screenDimensions
            ).mapCatching {
                // The factory result is unwrapped and cast to Ready. Any exception from getOrThrow
                // or from the cast is caught by mapCatching and returned as a failure.
                stateFactory.createStateFrom(
                    ReservationRequest.CarouselItemFocused(
                        currentState,
                        focusingPoi,
                        event.placeId
                    )
                ).getOrThrow() as ReservationViewState.Ready
            }
    }
}
