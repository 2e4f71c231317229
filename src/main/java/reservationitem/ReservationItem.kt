package reservationitem

/**
 * An item of the reservation screen that the user can pick; a blocked item cannot be selected.
 */
interface ReservationItem {
    fun isBlocked(): Boolean
}
