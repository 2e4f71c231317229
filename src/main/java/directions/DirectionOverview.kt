package directions

/**
 * A computed route: the mode it was computed for and its total length in meters.
 */
data class DirectionOverview(
    val mode: DirectionMode,
    val totalDistanceInMeters: Double,
)
