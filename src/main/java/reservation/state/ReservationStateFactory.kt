package reservation.state

import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationContract.State

/**
 * Builds the next Ready state of the reservation screen from a [ReservationRequest].
 */
interface ReservationStateFactory {
    suspend fun createStateFrom(request: ReservationRequest): Result<State.Ready>
}
