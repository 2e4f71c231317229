package indoormap.reservation.usecase

import app.indoormap.reservation.ReservableItemResponse
import reservation.ReservationData
import app.indoormap3.ReservationController
import indoormap.reservation.state.ReservationEvent

/**
 * Handles selecting a different floor: loads the new floor, updates the reservation input
 * and passes the loaded data to the map controller.
 */
class HandleReservationFloorSelectedUseCase {
    /**
     * Every step runs in order and stops at the first failure. Success returns the loaded data
     * together with the controller's response.
     */
    suspend operator fun invoke(
        reservationData: ReservationData,
        mapController: ReservationController,
        event: ReservationEvent.FloorSelected,
    ): Result<Pair<ReservationData, ReservableItemResponse>> =
        reservationData.loadFloor(event.floorId).mapCatching { loadedData ->
            loadedData.apply {
                // When input is null, the input update is skipped and submission still proceeds.
                // An update failure is rethrown, so the floor is never submitted.
                input?.let {
                    event.reservationInputUpdater.update(input = it, floorId = event.floorId)
                        .getOrThrow()
                }
            }
        }.mapCatching { loadedData ->
            mapController.submitReservation(reservationData = loadedData).getOrThrow()
                .let { r2 -> Pair(loadedData, r2) }
        }

}
