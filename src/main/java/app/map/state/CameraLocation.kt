package app.map.state

import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds

/**
 * Where the map camera rests: the point it looks at, the area visible on screen and its zoom level.
 */
data class CameraLocation(
    val target: LatLng,
    val visibleBounds: LatLngBounds,
    val zoom: Double,
)
