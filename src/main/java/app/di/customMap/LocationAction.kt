package app.di.customMap

/** What a location request on the custom map is for. */
enum class LocationAction {
    /** Show the user's current location. */
    CurrentLocation,

    /** Locate the user, then show the route to the destination. */
    GetDirections
}
