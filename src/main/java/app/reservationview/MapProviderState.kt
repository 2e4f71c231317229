/*
 * States for obtaining a map provider: idle, initialized with reservation data, or one of two
 * failures that carry the thrown cause.
 */
package app.reservationview

import reservation.ReservationData

sealed class MapProviderState {

    object Idle : MapProviderState()
    data class Init(val reservationData: ReservationData) : MapProviderState()
    data class UnexpectedErrorGettingMapProviderType(val throwable: Throwable) : MapProviderState()
    data class FailedToGetMapView(val throwable: Throwable) : MapProviderState()

}
