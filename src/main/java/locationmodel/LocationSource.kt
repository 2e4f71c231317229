package locationmodel

/**
 * Where an indoor location fix comes from.
 */
enum class LocationSource {
    /** Replayed from a pre-defined route file rather than measured. */
    Simulated,
}
