package floorselector

import reservationitem.ReservationItem

/**
 * One floor of the reservation map's floor selector; isSelected marks the floor shown on the map.
 * Picking the floor already shown changes nothing, so a selected floor counts as blocked.
 */
data class FloorUiModel(
    val id: String,
    val name: String,
    val isSelected: Boolean,
) : ReservationItem {
    override fun isBlocked(): Boolean = isSelected
}
