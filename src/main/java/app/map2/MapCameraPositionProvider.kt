/*
 * Declares how to obtain a camera position for a given MapLibre map.
 */
package app.map2

import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.maps.MapLibreMap

interface MapCameraPositionProvider {
    fun getCameraPosition(maplibreMap: MapLibreMap): CameraPosition
}
