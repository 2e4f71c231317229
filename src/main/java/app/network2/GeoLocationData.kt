/*
 * Nullable coordinates and timestamp, so any field may be absent.
 */
package app.network2

data class GeoLocationData (
    val latitude: Double?,
    val longitude: Double?,
    val timestamp: Long?,
)
