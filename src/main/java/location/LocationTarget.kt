package location

/**
 * A label defines what element we would like to control;
 * We only control two elements - current location and destination location
 */
enum class LocationTarget {
    /**
     * Entries name the two elements that can be controlled; order has no meaning here.
     */
    CurrentLocation,
    Destination
}
