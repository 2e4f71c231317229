package indoormap.reservation.state

/**
 * Events of the reservation screen that the reservation use cases handle.
 */
sealed class ReservationEvent {
    /** The carousel came to rest on the card at [placeId] (its position in the floor's item list). */
    data class CarouselScrolled(val placeId: Int) : ReservationEvent()

    /**
     * The floor [floorId] was chosen in the floor selector; [reservationInputUpdater] puts it into
     * the reservation input.
     */
    data class FloorSelected(
        val floorId: String,
        val reservationInputUpdater: ReservationInputUpdater,
    ) : ReservationEvent()
}
