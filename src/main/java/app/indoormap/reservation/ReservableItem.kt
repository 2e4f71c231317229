package app.indoormap.reservation

/**
 * A place of the reservation map that can be reserved: the item's id, the map place it stands on
 * (itemFloorId, the custom map coordinate id), and its floor and floor-input ids.
 */
data class ReservableItem(
    val itemId: String,
    val itemFloorId: String,
    val floorId: String,
    val inputFloorId: String,
)
