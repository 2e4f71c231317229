/*
 * Declares the map operations the app uses: pushing FeatureCollections into the route, marker,
 * building, label, location and indoor layers; moving and zooming the camera; swapping style JSON
 * and images; and exposing touch, click, selection, route and camera updates as SharedFlows. It
 * holds signatures only, with no state or code of its own.
 */
package app.map.overlay

import android.graphics.Bitmap
import domain.CampusSection
import app.map.model.CameraPosition2
import app.map.model.AttributionSource
import domain.Leg
import app.map.util.ScannerCommand
import kotlinx.coroutines.flow.SharedFlow
import com.zennetec.indoormap.data.model.IconEntity
import indoor.IndoorLocation
import location.IndoorLocationProvider
import app.indoor.IndoorLocationHolder
import app.map.AuthResult
import app.map.DirectionMarker
import app.map.state.StyleState
import app.map.state.CameraLocation
import org.maplibre.geojson.FeatureCollection
import ui.map.CameraState2
import kotlinx.coroutines.CoroutineScope

interface MapController {
    fun updateDirectionLine(fc: FeatureCollection)
    fun clearDirectionLayers()
    fun updateRoute(fc: FeatureCollection)
    fun updateMarkers(fc: FeatureCollection)
    fun updateBuildings(fc: FeatureCollection)
    fun updateLabels(fc: FeatureCollection)
    fun updateUserLocation(fc: FeatureCollection)
    fun updateIndoorFeatures(fc: FeatureCollection)
    fun getFloors(): List<AttributionSource>
    fun getIndoorLocation(): IndoorLocation
    fun getScaledIconSize(iconScale: Float): Number
    /**
     * animationDuration is nullable, so callers may pass no duration.
     */
    fun animateCamera(camera: CameraPosition2, animationDuration: Int?)
    fun getCameraFor(mapSegment: Leg, minZoom: Double): CameraPosition2
    fun addLayers(layers: List<CampusSection>)
    fun removeLayers(layers: List<CampusSection>)
    fun findFeatureAt(x: Float, y: Float): ScannerCommand.MapClickEvent
    fun applyStyleJson(camera: CameraPosition2, styleJsonString: String)
    fun getScope(): CoroutineScope
    fun setOnFloor(onFloor: Boolean)
    fun setIcons(icons: List<IconEntity>)
    fun addImage(bitmap: Bitmap?, imageName: String)
    /**
     * These getters return SharedFlow, a hot stream: a collector receives only the events emitted
     * after it starts collecting, unless the implementation sets up replay.
     */
    fun getTouchEvents(): SharedFlow<ScannerCommand.MapClickEvent>
    fun getMapClicks(): SharedFlow<CameraLocation>
    fun getSelectionEvents(): SharedFlow<StyleState>
    fun getRouteState(): SharedFlow<IndoorLocationHolder>
    fun getCameraState(): SharedFlow<CameraState2>
    /**
     * Work is passed as a Runnable rather than a suspend function, so code outside coroutines can
     * call this.
     */
    fun whenStyleLoaded(runnable: Runnable)
    fun zoomTo(amount: Double)
    fun zoomBy(amount: Double)
    fun setFollowUserMode(followUserMode: AuthResult)

    fun setRouteFeatures(featureCollection: FeatureCollection)
    fun setDirectionMarkers(
        directionMarkers: List<DirectionMarker>,
    )

    fun setIndoorLocation(indoorLocation: IndoorLocation)
    /**
     * The provider is nullable, so null is an accepted argument here.
     */
    fun setIndoorLocationProvider(indoorLocationProvider: IndoorLocationProvider?)
}
