package com.zennetec.mobilesky.indoorMap.presentation.reservation.state

/**
 * Selection state of the reservation screen as the point-of-interest mappers read it: nothing
 * loaded yet, idle, or selecting places in single or multi mode (Nested wraps the mode that
 * decides).
 */
sealed class ReservationState {
    object Loading : ReservationState()

    object Idle : ReservationState()

    sealed class Selection : ReservationState() {
        /** One place at a time. */
        object Single : Selection()

        /** Several places at once. */
        object Multi : Selection()

        /** A selection whose mode is that of [inner]. */
        data class Nested(val inner: Selection) : Selection()
    }
}
