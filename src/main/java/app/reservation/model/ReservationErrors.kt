package app.reservation.model

/**
 * Failures of parsing reservation parameter values.
 */
sealed class ReservationErrors : Exception() {
    /** The raw value has none of the accepted shapes. */
    object Invalid : ReservationErrors()
}
