package app.indoormap.floor

/**
 * One floor of the reservation screen's floor list; [isSelected] marks the floor the map shows.
 */
data class FloorItem(
    val id: String,
    val isSelected: Boolean,
    /** The floor's display name (the floor selector's label). */
    val name: String = "",
) {
    companion object {
        /** The same floors with only the floor [selectedFloorId] marked selected. */
        fun updateSelectedFloor(floors: List<FloorItem>, selectedFloorId: String): List<FloorItem> =
            floors.map { it.copy(isSelected = it.id == selectedFloorId) }
    }
}
