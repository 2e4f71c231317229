package reservationdata

/** Reservation data that cannot be used as given. */
sealed class ReservationDataException : Exception() {
    /** The parameter screen has no floor input. */
    object FloorInputMissing : ReservationDataException()
}
