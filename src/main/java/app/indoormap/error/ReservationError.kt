package app.indoormap.error

import app.indoormap.floor.FloorItem

/**
 * Failures of the reservation state factory.
 */
sealed class ReservationError : Exception() {
    /** A map click named a place that no item of the floor has. */
    object PlaceNotFound : ReservationError()

    /** Nothing can be reserved; [floors] stay so another floor can be chosen. */
    data class NoReservableItems(val floors: List<FloorItem>) : ReservationError()
}
