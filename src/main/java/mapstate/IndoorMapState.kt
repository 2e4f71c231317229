package mapstate

/**
 * State the indoor map controller reports, one stream per feature: map initialization for the
 * start-location editor and wayfinding. Callers so far only pass these values on.
 */
sealed class IndoorMapState {
    sealed class Feature : IndoorMapState() {
        /** Progress of loading the map for the start-location editor. */
        abstract class Initialization : Feature()

        /** Progress of wayfinding. */
        abstract class Fentelin : Feature()
    }

    /** What the map as a whole displays, as the base controller reports it (getState()). */
    abstract class MapDisplay : IndoorMapState()
}
