package directions

/**
 * A way of travelling a route (walking, accessible, ...) that the map offers; [averageSpeed] is
 * used for travel times and [imageUrl] is the mode's icon, if any.
 */
data class DirectionMode(
    val routeId: String,
    val name: String,
    val averageSpeed: Float,
    val imageUrl: String?,
)
