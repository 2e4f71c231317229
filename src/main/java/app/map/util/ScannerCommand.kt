package app.map.util

import android.graphics.PointF
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

/**
 * Map click events: a point of the map given both as a geographic position and as a point of the
 * map view, built from either one through the map's projection.
 */
object ScannerCommand {

    /**
     * A point of the map at [latLng], shown at [screenPoint] (pixels from the map view's top left).
     */
    data class MapClickEvent(
        val latLng: LatLng,
        val screenPoint: PointF,
    )

    /**
     * The event for the geographic position [latLng], with the view point it is shown at.
     */
    fun fromLatLng(map: MapLibreMap, latLng: LatLng): MapClickEvent =
        MapClickEvent(latLng, map.projection.toScreenLocation(latLng))

    /**
     * The event for the view point ([x], [y]), with the geographic position under it.
     */
    fun fromScreenPoint(map: MapLibreMap, x: Float, y: Float): MapClickEvent {
        val screenPoint = PointF(x, y)
        return MapClickEvent(map.projection.fromScreenLocation(screenPoint), screenPoint)
    }
}
