package domain

/**
 * What the map engine reports as selected or hit: a campus, a building, one of its floors or a place.
 */
sealed class MapSelection {
    abstract val sysId: String

    data class Campus(
        override val sysId: String,
        val title: String?,
    ) : MapSelection()

    data class Building(
        override val sysId: String,
        val title: String?,
        val address: String?,
    ) : MapSelection()

    data class Floor(
        override val sysId: String,
        val buildingId: String?,
    ) : MapSelection()

    /**
     * A place is also a route destination; [marker] names the marker shown for it ("" for none).
     */
    data class Place(
        override val sysId: String,
        val marker: String,
    ) : MapSelection(), Destination
}
