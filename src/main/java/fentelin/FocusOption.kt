package fentelin

/**
 * Describes the user interacting with the map in a way that might change a focus setting
 */
enum class FocusOption {
    /**
     * an overview centred on the fentelin destination, matching the other entries' style.
     */
    DestinationOverview,
    /** an overview of the entire route from origin to destination. */
    RouteOverview,
    /** the overview of the floor that the user is currently on during navigation. */
    Navigation,
}
