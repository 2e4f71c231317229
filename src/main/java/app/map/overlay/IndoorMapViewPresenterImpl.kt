/*
 * Drives an indoor map view: applyStyleJson obtains the map controller asynchronously, sets it up,
 * loads a style JSON and then builds a MapLayerManager, which the route, marker, label and overlay
 * update methods forward to. Map events, camera-derived screen points and indoor locations from
 * the controller are relayed into shared flows that callers collect, and style load success or
 * failure goes to a replaying flow that whenStyleLoaded waits on. Most methods do nothing until
 * the controller has arrived. An indoor location provider set before that is held and applied
 * after the style loads.
 */
package app.map.overlay

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.indoor.IndoorLocationHolder
import app.indoor.MapController
import app.indoor.MapState
import app.indoor.MapViewHolder
import app.indoormap.BearingListener
import app.indoormap.ResIdsSmall
import indoor.IndoorLocation
import app.indoormap.location.IndoorLocationProvider
import app.map.AuthResult
import app.map.MapViewOptions
import app.map.DirectionMarker
import ui.map.CameraState2
import app.map.model.AttributionSource
import app.map.model.CameraPosition2
import agnostic.Coordinates
import domain.CampusSection as Layer
import domain.Leg
import domain.MapSelection
import app.map.state.CameraLocation
import app.map.state.StyleState
import app.map.util.IconRenderer
import app.map.util.MapStateChecker
import app.map.util.ScannerCommand
import app.map.util.TilesUrlBuilder
import com.zennetec.indoormap.data.model.IconEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.maplibre.android.attribution.AttributionParser
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.Style
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point

/**
 * The context supplies resources and icon rendering, the options supply URLs, colors and initial
 * camera overrides, and the lifecycle owner's scope bounds every collector launched here.
 */
class IndoorMapViewPresenterImpl(
    private val context: Context,
    private val mapViewOptions: MapViewOptions,
    private val viewLifecycleOwner: LifecycleOwner,
    private val mapCoreView: MapViewHolder
) : IndoorMapViewPresenter {



    /**
     * Assigned only inside the getMapAsync callback of applyStyleJson; until then every call
     * routed through it is skipped by the safe calls.
     */
    private var mapLibreMap: MapController? = null
    /**
     * Created only after a style loads successfully; while it is null the feature update methods
     * do nothing.
     */
    private var mapRenderer: MapLayerManager? = null
    /**
     * Receives the camera bearing from updateCompassBearing after style load and on Loaded and
     * Settled map events.
     */
    private var compassHelper: BearingListener? = null

    // Model
    private var attributions: List<AttributionSource>? = null

    /**
     * Set together with pendingIndoorProvider when setIndoorLocationProvider runs before the
     * controller exists; read in the style-load callback.
     */
    private var hasPendingIndoorProvider: Boolean = false
    private var pendingIndoorProvider: IndoorLocationProvider? = null

    /**
     * replay = 1 keeps the latest style state, so a collector that subscribes after loading, as
     * whenStyleLoaded does, still sees Loaded; the extra buffer lets tryEmit from the map callback
     * succeed without suspending.
     */
    private val styleStateFlow = MutableSharedFlow<StyleState>(replay = 1, extraBufferCapacity = 1)
    /**
     * With no replay, a value emitted while nothing is collecting is dropped rather than queued;
     * the same holds for the three flows below.
     */
    private val clickResultFlow = MutableSharedFlow<ScannerCommand.MapClickEvent>(extraBufferCapacity = 1)
    private val indoorStateFlow = MutableSharedFlow<IndoorLocationHolder>(extraBufferCapacity = 1)
    private val cameraLocationFlow = MutableSharedFlow<CameraLocation>(extraBufferCapacity = 1)
    /**
     * Fed by configureMapLibreListeners, which maps each MapState event to the matching
     * CameraState2.
     */
    private val cameraStateFlow = MutableSharedFlow<CameraState2>(extraBufferCapacity = 1)


    /**
     * Adds the bitmap as a style image under imageUrl only when no image with that name exists, so
     * repeated names keep the first bitmap; returns early whenever MapStateChecker.isMapLoaded
     * reports true for this view and controller.
     */
    private fun addImageIfAbsent(imageUrl: String, bitmap: Bitmap) {
        if (MapStateChecker.isMapLoaded(
                mapCoreView,
                mapLibreMap
            )
        ) return

        if (mapLibreMap?.getMap()?.getImage(imageUrl) == null) {

            mapLibreMap?.getMap()?.addImage(imageUrl,bitmap)
        }


    }

    /**
     * Sizes come from getScaledIconSize, which converts dp to px: at density 2.0, 0.7 dp gives a
     * node icon size of 1.4 px and 0.3 dp gives a line width of 0.6 px.
     */
    private fun createMapRenderer(style: Style) {
        mapRenderer = MapLayerManager(
            style = style,
            urlBuilder = TilesUrlBuilder(
                mapViewOptions.getInstanceUrl(),
                mapViewOptions.getViewTypeId()
            ),
            nodeIconSize = getScaledIconSize(0.7f).toFloat(),
            lineWidth = getScaledIconSize(0.3f).toFloat(),
            mainColor = mapViewOptions.getMainColor()
        )

    }

    /**
     * Launches three collectors in the lifecycle scope, each ending when that scope is cancelled;
     * it runs after every successful style load in applyStyleJson.
     */
    private fun configureMapLibreListeners() {
        getScope().launch {
            mapLibreMap?.getMapEventFlow()?.collect { event ->
                when (event) {
                    MapState.Loaded -> {
                        // On Loaded, the current camera location is published to
                        // cameraLocationFlow before the compass is refreshed.
                        clearDirectionLayers()
                        updateCompassBearing()
                        cameraStateFlow.tryEmit(CameraState2.Loaded)
                    }

                    is MapState.Moving -> {
                        cameraStateFlow.tryEmit(CameraState2.Moving)
                    }

                    is MapState.Idle -> {
                        cameraStateFlow.tryEmit(CameraState2.Idle)
                    }

                    is MapState.Gesture -> {
                        cameraStateFlow.tryEmit(CameraState2.Gesture)
                    }

                    MapState.Settled -> {
                        updateCompassBearing()
                        cameraStateFlow.tryEmit(CameraState2.Settled)
                    }



                }
            }

        }
        getScope().launch {
            mapLibreMap?.getCameraStateFlow()?.collect {
                // Each camera state is projected to a screen point by toScreenPoint, and non-null
                // results go to clickResultFlow, which getTouchEvents exposes.
                mapLibreMap?.toScreenPoint(it.latLng)?.let { it1 -> clickResultFlow.tryEmit(it1) }
            }

        }
        getScope().launch {
            mapLibreMap?.getIndoorLocationFlow()?.collect {
                indoorStateFlow.tryEmit(it)
            }

        }
    }

    /**
     * Returns null when the controller is absent or yields no position or no target; the floor is
     * attached to the target because the MapLibre position holds only latitude and longitude.
     */
    private fun buildCameraForPath(
        path: List<Point>,
        minZoom: Double,
        floor: MapSelection.Floor?
    ): CameraPosition2? {
        val cameraPosition: CameraPosition? =
            mapLibreMap?.getCameraPositionForPath(path, minZoom)

        if (cameraPosition == null || cameraPosition.target == null) {
            return null
        }

        // The target was checked for null just above, so the non-null assertions hold here.
        val target = Coordinates(
            cameraPosition.target!!.latitude,
            cameraPosition.target!!.longitude,
            floor
        )

        return CameraPosition2(
            target = target,
            bearing = cameraPosition.bearing,
            tilt = cameraPosition.tilt,
            zoom = cameraPosition.zoom,
            padding = cameraPosition.padding?.toList()
        )
    }

    /**
     * Returns a new object, so the input camera is left unchanged. For example, with a camera at
     * zoom 15 and bearing 0, a zoom override of 18 and other overrides null, the copy has zoom 18,
     * bearing 0 and the original tilt and padding.
     */
    private fun copyCameraWithOverrides(
        camera: CameraPosition2?,
        zoom: Double?,
        bearing: Double?,
        pitch: Double?,
        padding: List<Double>?
    ): CameraPosition2? {
        if (camera == null) return null

        val newCamera = CameraPosition2(
            target = camera.target,
            bearing = camera.bearing,
            tilt = camera.tilt,
            zoom = camera.zoom,
            padding = camera.padding
        )

        zoom?.let { newCamera.zoom = it }
        bearing?.let { newCamera.bearing = it }
        pitch?.let { newCamera.tilt = it }
        padding?.let { newCamera.padding = it }

        return newCamera
    }

    /**
     * The bearing is read from the controller's current camera at call time.
     */
    private fun updateCompassBearing() {
         if (mapLibreMap != null) compassHelper?.onBearingChanged(mapLibreMap!!.getCameraPosition2().bearing)
    }

    override fun setRouteFeatures(fc: FeatureCollection) {
        mapRenderer?.updateRoute(fc)
    }

    override fun addLayers(layers: List<Layer>) {
        mapRenderer?.setBuildingLayers(layers)
    }

    override fun updateRoute(fc: FeatureCollection) {
        mapRenderer?.updateDirectionLine(fc)
    }

    /**
     * Order in the controller callback: store the controller, disable my-location, indoor
     * positioning and gestures, pad the map, jump the camera using the option overrides, then load
     * the style. The second lambda handles attribution strings.
     */
    override fun applyStyleJson(camera: CameraPosition2?, styleJsonString: String) {

        mapCoreView.getMapAsync(
            {
                mapLibreMap = it
                mapLibreMap?.setMyLocationEnabled(false)
                mapLibreMap?.setIndoorPositioningEnabled(false)
                mapLibreMap?.setGesturesEnabled(false)
                // The same dimension pads all four sides, truncated to whole pixels by toInt.
                context.resources?.let { resources ->
                    val dimens = resources.getDimension(ResIdsSmall.spacingId).toInt()
                    mapLibreMap?.setPadding(dimens, dimens, dimens, dimens)
                }
                val camera2 = copyCameraWithOverrides(
                    camera,
                    mapViewOptions.getZoom(),
                    mapViewOptions.getBearing(),
                    mapViewOptions.getPitch(),
                    mapViewOptions.getPadding()
                )
                // A duration of 0 makes animateCamera call moveCamera, so the initial position is
                // applied without animation.
                camera2?.let { animateCamera(it, 0) }

                mapLibreMap?.loadStyle(styleJsonString) {
                    // A null style means loading failed; whenStyleLoaded waiters keep waiting
                    // after an Error because they wait only for Loaded.
                    if (it != null){
                    createMapRenderer(it)
                    configureMapLibreListeners()
                    updateCompassBearing()
                    // Applies a provider stored by setIndoorLocationProvider before the controller
                    // existed.
                    if (hasPendingIndoorProvider) pendingIndoorProvider?.let {
                        mapLibreMap?.enableIndoorPositioning(
                            it,
                            context,
                            mapViewOptions.getMainColor(),
                            mapViewOptions.getBackgroundColor()
                        )
                    }
                    styleStateFlow.tryEmit(StyleState.Loaded)
                    } else{
                        styleStateFlow.tryEmit(StyleState.Error(Exception("Can't load Map Style")))
                    }
                }


            },
            { attributionsStr ->
                val parsedAttributions = AttributionParser.Options(context)
                    .withAttributionData(*attributionsStr.toTypedArray())
                    .withCopyrightSign(true)
                    .build()
                    .attributions
                // Only attributions with both a title and a link are kept
                setAttributions(
                    parsedAttributions
                        .filter { it.title != null && it.url != null }
                        .map { AttributionSource(it.title, it.url) }
                )
            }
        )


    }

    override fun whenStyleLoaded(runnable: Runnable) {
        // Waits for the Loaded style state, then posts to the main thread; the runnable runs on
        // the next main loop pass.
        getScope().launch {
            // Suspends until a Loaded state is seen; the replayed value lets this return at once
            // if the style already loaded.
            styleStateFlow.first { it is StyleState.Loaded }
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    /**
     * Publishes the current camera target, visible bounds and zoom to cameraLocationFlow, which
     * getMapClicks exposes; nothing is emitted when the controller or target is null.
     */
    override fun clearDirectionLayers() {
        mapLibreMap?.let { map ->
            map.getCameraPosition2().target?.let {
                cameraLocationFlow.tryEmit(
                    CameraLocation(
                        it,
                        map.getVisibleBounds(),
                        map.getCameraPosition2().zoom
                    )
                )
            }

        }
    }

    /**
     * Forwards the collection to the renderer's animateCamera.
     */
    override fun updateIndoorFeatures(fc: FeatureCollection) {
        mapRenderer?.animateCamera(fc)
    }

    /** Interactions */
    fun getMapCoreView(): MapViewHolder {
        return mapCoreView
    }

    /** Data */
    fun setAttributions(attributionList: List<AttributionSource>?) {
        attributions = attributionList
    }

    /**
     * Converts screen coordinates through the controller; returns null before the map is ready.
     */
    override fun findFeatureAt(x: Float, y: Float): ScannerCommand.MapClickEvent? {
        return mapLibreMap?.toLocation(x,y)
    }

    /**
     * Returns the attributions parsed in applyStyleJson, or null before they arrive.
     */
    override fun getFloors(): List<AttributionSource>? {
        return attributions
    }

    override fun setFollowUserMode(followUserMode: AuthResult) {
        mapLibreMap?.setUserTrackingMode(followUserMode)
    }

    /**
     * A relative change: zoomBy(1.0) at zoom 15 eases to zoom 16.
     */
    override fun zoomBy(amount: Double) {
        mapLibreMap?.let {
            it.easeCamera(
                CameraUpdateFactory.zoomBy(amount)
            )
        }
    }

    override fun addImage(bitmap : Bitmap, imageName: String) {
        // Unlike addImageIfAbsent, this overwrites nothing-check-free: an existing image with the
        // same name is not looked up first.
        if (MapStateChecker.isMapLoaded(mapCoreView, mapLibreMap)) return
        mapLibreMap?.getMap()?.addImage(imageName,bitmap)
    }

    /**
     * Enables positioning immediately when the controller exists; otherwise stores the provider
     * for the style-load callback.
     */
    override fun setIndoorLocationProvider(indoorLocationProvider: IndoorLocationProvider) {
        mapLibreMap?.let {
            it.enableIndoorPositioning(
                locationProvider = indoorLocationProvider,
                context,
                mapViewOptions.getMainColor(),
                mapViewOptions.getBackgroundColor()
            )

        } ?: run {
            pendingIndoorProvider = indoorLocationProvider
            hasPendingIndoorProvider = true
        }
    }

    override fun getIndoorLocation(): IndoorLocation? {
        return mapLibreMap?.getIndoorLocation()
    }


    override fun getCameraState(): SharedFlow<CameraState2?> {
        return cameraStateFlow
    }

    override fun zoomTo(amount: Double) {
        mapLibreMap?.let {
            // The amount is the absolute zoom level the camera eases to.
            it.easeCamera(
                CameraUpdateFactory.zoomTo(amount)
            )
        }

    }

    override fun updateMarkers(fc: FeatureCollection) {
        mapRenderer?.updateMarkers(fc)
    }

    override fun getTouchEvents(): SharedFlow<ScannerCommand.MapClickEvent> {
        return clickResultFlow
    }

    override fun updateLabels(fc: FeatureCollection) {
        mapRenderer?.updateLabels(fc)
    }

    /**
     * Multiplies the value by the display density: 10 dp at density 3.0 gives 30 px.
     */
    override fun getScaledIconSize(iconScale: Float): Number {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            iconScale,
            context.resources.displayMetrics
        )
    }

    /**
     * The lifecycle scope is cancelled when the lifecycle owner is destroyed, which ends every
     * collector and pending whenStyleLoaded wait.
     */
    override fun getScope(): CoroutineScope {
       return viewLifecycleOwner.lifecycleScope
    }

    override fun buildCameraForSegment(mapSegment: Leg, minZoom: Double): CameraPosition2? {

        // Point.fromLngLat takes longitude first, the reverse of the segment coordinates' latitude
        // and longitude fields.
        val path = mapSegment.coordinates.map { Point.fromLngLat(it.longitude,it.latitude) }
        return buildCameraForPath(path, minZoom, mapSegment.floor)
    }

    override fun updateOverlayFeatures(fc: FeatureCollection) {
        mapRenderer?.updateOverlayFeatures(fc)
    }

    /**
     * Each marker is rendered from its icon resource, rotation and the main color; markers sharing
     * an image name keep the first bitmap added.
     */
    override fun setDirectionMarkers(directionMarkers: List<DirectionMarker>) {
        for (directionMarker in directionMarkers) {

            val composableBitmap = IconRenderer.renderDirection(context,directionMarker.type.iconResId,directionMarker.rotation,mapViewOptions.getMainColor())
             addImageIfAbsent(directionMarker.imageName,composableBitmap)
        }
    }

    override fun getSelectionEvents(): SharedFlow<StyleState> {
        return styleStateFlow
    }

    override fun animateCamera(camera: CameraPosition2, animationDuration: Int?) {
        // A null duration becomes 300 ms; 0 or a negative value moves the camera instantly instead
        // of animating.
        val durationMs = animationDuration ?: 300
        val build = CameraPosition.Builder().apply {
            // Only the fields present in the camera are set on the builder.
            camera.target?.let { target(LatLng(it.latitude ,it.longitude)) }
            camera.tilt?.let { tilt(it) }
            camera.bearing?.let { bearing(it) }
            camera.zoom?.let { zoom(it) }
            camera.padding?.let { padding(it.toDoubleArray()) }
        }.build()
        if (durationMs < 1) {
            mapLibreMap?.moveCamera(build)
        } else {
            val newCameraPosition = CameraUpdateFactory.newCameraPosition(build)
            mapLibreMap?.animateCamera(newCameraPosition, durationMs)
        }

    }

    override fun setRouteLayers(layers: List<Layer>) {
        mapRenderer?.removeLayers(layers)
    }

    override fun updateSecondaryFeatures(fc: FeatureCollection) {
        mapRenderer?.updateSecondaryFeatures(fc)
    }

    /**
     * Each icon is decoded, scaled to 30 by 30 pixels with filtering and added under its name;
     * icons that fail to decode are skipped.
     */
    override fun setIcons(icons: List<IconEntity>) {
        for (icon in icons) {
            val name = icon.getName()
            val bytes = icon.getImage()
            val bytes1 = IconRenderer.decodeIcon(bytes)
            val scaledBitmap = bytes1?.let { Bitmap.createScaledBitmap(it,30,30,true) }
            if (scaledBitmap != null)
                addImageIfAbsent(name, scaledBitmap)
        }
    }

    override fun getMapClicks(): SharedFlow<CameraLocation?> {
        return cameraLocationFlow
    }

    override fun updateUserLocation(featureCollection: FeatureCollection) {
        mapRenderer?.updateUserLocation(featureCollection)
    }

    override fun setIndoorLocation(indoorLocation: IndoorLocation?) {
        mapLibreMap?.setIndoorLocation(indoorLocation)
    }

    override fun getIndoorLocationFlow(): SharedFlow<IndoorLocationHolder?> {
        return indoorStateFlow
    }

    override fun setFloorTracking(onFloor: Boolean) {
        mapLibreMap?.setFloorTracking(onFloor)
    }

}
