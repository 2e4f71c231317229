package agnostic

/**
 * A floor as the map engine reports it with a coordinate: its id, its name, and the building and
 * campus it belongs to.
 */
data class IndoorMapFloor(
    val sysId: String,
    val name: String,
    val buildingId: String? = null,
    val campusSysId: String? = null,
)
