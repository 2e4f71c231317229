package app.indoormap.reservation

/**
 * Whether a route may leave the building; the location manager locks positioning indoors unless
 * [showRouteAllFloors] is set.
 */
enum class IndoorPolicy(val showRouteAllFloors: Boolean) {
    AllowOutdoor(false),
}
