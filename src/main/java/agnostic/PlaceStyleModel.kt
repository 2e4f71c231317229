package agnostic

/**
 * A place's style as the map engine takes it; a null field leaves the engine's default.
 */
data class PlaceStyleModel(
    val title: String?,
    val iconName: String?,
    val order: Int?,
    val polygonDisplay: Boolean?,
    val markerDisplay: Boolean?,
    val strokeColor: String?,
    val strokeOpacity: Float?,
    val strokeWidth: Float?,
    val fillColor: String?,
    val fillOpacity: Float?,
    val pattern: String?,
)
