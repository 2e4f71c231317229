package app.indoormap.reservation

/**
 * The reservable items of one floor of the reservation map, with that floor's id, name and the id of
 * its floor input.
 */
data class ReservableItemResponse(
    val reservableItems: List<ReservableItem>,
    val floorId: String,
    val floorName: String,
    val inputFloorId: String,
)
