/*
 * Declares the map operations a caller uses: loading a style, moving and animating the camera,
 * converting between screen and geographic points, and indoor positioning with floor tracking.
 * Camera changes, map lifecycle states and indoor locations are published as SharedFlows whose
 * elements may be null.
 */
package app.indoor

import android.content.Context
import android.graphics.Color
import app.map.AuthResult
import app.map2.MapCameraPositionProvider
import kotlinx.coroutines.flow.SharedFlow
import app.map.util.ScannerCommand
import indoor.IndoorLocation
import location.IndoorLocationProvider
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.Style
import org.maplibre.geojson.Point

interface MapController {

    /**
     * Takes the provider that supplies indoor positions plus two colors for drawing them.
     */
    fun enableIndoorPositioning(
       indoorLocationProvider: IndoorLocationProvider,
       context: Context,
       mainColor: Color,
       backgroundColor: Color
    )

    fun getMap(): Style
    fun loadStyle(styleJsonString: String, onStyleLoaded: (Style) -> Unit)
    fun setGesturesEnabled(value: Boolean)
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
    fun setMyLocationEnabled(followUserMode: Boolean)
    /**
     * animationDuration defaults to null, leaving the duration to the implementation.
     */
    fun animateCamera(cameraUpdate: MapCameraPositionProvider, animationDuration: Int? = null)
    fun moveCamera(cameraPosition: CameraPosition)

    fun getCameraStateFlow(): SharedFlow<LatLngHolder?>
    fun getMapEventFlow(): SharedFlow<MapState?>
    /**
     * Converts a geographic point to screen coordinates, packaged as a
     * ScannerCommand.MapClickEvent.
     */
    fun toScreenPoint(latLng: LatLng): ScannerCommand.MapClickEvent
    fun getVisibleBounds(): LatLngBounds

    fun getCameraPositionForPath(path: List<Point?>, minZoom: Double): CameraPosition
    /**
     * Goes the other way from toScreenPoint: screen x and y to a MapClickEvent.
     */
    fun toLocation(x: Float, y: Float): ScannerCommand.MapClickEvent


    fun getLevelIds(): List<String>


    fun setUserTrackingMode(followUserMode: AuthResult)
    fun getCameraPosition2(): CameraPosition

    fun getIndoorLocation(): IndoorLocation
    fun setIndoorPositioningEnabled(enable: Boolean)
    fun setIndoorLocation(indoorLocation: IndoorLocation)
    fun getIndoorLocationFlow(): SharedFlow<IndoorLocationHolder?>
    fun setFloorTracking(onFloor: Boolean)
}
