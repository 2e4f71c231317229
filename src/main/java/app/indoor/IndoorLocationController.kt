/*
 * Wraps a MapLibre map as a MapController that shows a position and heading supplied by an
 * IndoorLocationProvider. enableIndoorPositioning must run after a style has loaded. It activates
 * the map's location component with the in-class indoorListener as its location engine, and it
 * registers an IndoorHeadingListener on the provider. Locations reach the map only when
 * setIndoorLocation posts them to the callback and looper the component handed to indoorListener.
 * Headings go through updateHeading to the compassAdapter engine. Camera, click and
 * indoor-location events are pushed into three shared flows that callers collect.
 */
package app.indoor

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import app.indoormap.ResIdsDrawable
import app.map.AuthResult
import app.map2.MapCameraPositionProvider
import app.ui.util.ColorUtils2 as ColorTools
import app.map.util.ScannerCommand as MapClickEvents
import indoor.IndoorLocation
import indoorlocation.IndoorLocationListener
import indoorlocation.IndoorLocationProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import logging.Logger
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdate
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.location.CompassEngine
import org.maplibre.android.location.CompassListener
import org.maplibre.android.location.LocationComponent
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngine
import org.maplibre.android.location.engine.LocationEngineRequest
import org.maplibre.android.location.engine.LocationEngineResult

class IndoorLocationController(private val mapLibreMap: MapLibreMap) : MapController {
    /**
     * The location component passes this callback and looper to
     * indoorListener.requestLocationUpdates. Both stay null until activation and are cleared by
     * removeLocationUpdates, and setIndoorLocation delivers nothing while either one is null.
     */
    private var indoorCallback: LocationEngineCallback<LocationEngineResult>? = null
    private var indoorLooper: Looper? = null
    /**
     * This is the listener the location component registers through compassAdapter; updateHeading
     * forwards each heading to it.
     */
    private var compassListener: CompassListener? = null
    /**
     * Set once compassAdapter has been installed as the compass engine, so it is installed at most
     * once per controller.
     */
    private var listenerRegistered = false
    /**
     * The last floor state seen by setFloorTracking. It is null until the first call, so that
     * first call always counts as a change.
     */
    private var lastOnFloor: Boolean? = null

    init {
        // Each flow has one extra buffer slot and no replay. Emissions made while nothing collects
        // are dropped, and a false result from tryEmit when a collector lags is ignored.
        mapLibreMap.addOnCameraIdleListener { mapEvents.tryEmit(MapState.MapReady) }
        // Camera move start reasons
        mapLibreMap.addOnCameraMoveStartedListener { reason ->
            when (reason) {
                // Reason codes are matched as raw integers, and any other code emits nothing.
                1 -> mapEvents.tryEmit(MapState.CameraMove)
                2 -> mapEvents.tryEmit(MapState.CameraAnimation)
                3 -> mapEvents.tryEmit(MapState.CameraCancel)
            }
        }

        mapLibreMap.addOnCameraMoveListener { mapEvents.tryEmit(MapState.CameraStart) }

        mapLibreMap.addOnMapClickListener { latLng ->
            locationEvents.tryEmit(LatLngHolder(latLng))
            // Returning false leaves the click unconsumed, so other click listeners on the map
            // still receive it.
            false
        }
    }

    @SuppressLint("MissingPermission")
    override fun enableIndoorPositioning(
        indoorLocationProvider: IndoorLocationProvider,
        context: Context,
        mainColor: Color,
        backgroundColor: Color
    ) {
        // The provider is stored before the style check. As a result, getIndoorLocation and the
        // compass fallback heading still use it when activation is skipped for lack of a style.
        this.indoorLocationProvider = indoorLocationProvider
        val style = mapLibreMap.style

        if (style == null) {
            println("Indoor Location Provider can not be set while Map is not ready yet")
            Logger.d("Indoor Location Provider can not be set while Map is not ready yet")
            return
        }

        val component = mapLibreMap.locationComponent
        locationComponent = component

        // The indoorListener engine keeps only the callback and looper it is given, not this 1000
        // ms interval.
        val request = LocationEngineRequest
            .Builder(1000L)
            .setFastestInterval(1000L)
            .build()

        // This is the main colour at 70% alpha. It is used for both pulse colours and for the
        // off-floor background tint.
        val indoorMarkerColor = ColorTools.adjustAlpha(mainColor.toArgb(), 0.7f)

        // This style is used while on the floor: the background is tinted with the full main
        // colour and the pulse reaches radius 20.
        onFloorOptions = LocationComponentOptions.builder(context)
            .elevation(5f)
            .accuracyAlpha(0f)
            .accuracyAnimationEnabled(false)
            .foregroundDrawable(ResIdsDrawable.locationIcon)
            .foregroundTintColor(backgroundColor.toArgb())
            .backgroundDrawable(ResIdsDrawable.onFloorIcon)
            .backgroundTintColor(mainColor.toArgb())
            .bearingDrawable(ResIdsDrawable.locationMarkerIcon)
            .bearingTintColor(mainColor.toArgb())
            .pulseEnabled(true)
            .pulseMaxRadius(20f)
            .pulseColor(indoorMarkerColor)
            .enableStaleState(false)
            .trackingGesturesManagement(true)
            .trackingAnimationDurationMultiplier(0.5f)
            .trackingInitialMoveThreshold(100f)
            .trackingMultiFingerMoveThreshold(100f)
            .build()

        // This style differs from onFloorOptions only in its background drawable, its faded
        // background tint and a pulse radius of 0.
        offFloorOptions = LocationComponentOptions.builder(context)
            .elevation(5f)
            .accuracyAlpha(0f)
            .accuracyAnimationEnabled(false)
            .foregroundDrawable(ResIdsDrawable.locationIcon)
            .foregroundTintColor(backgroundColor.toArgb())
            .backgroundDrawable(ResIdsDrawable.offFloorIcon)
            .backgroundTintColor(indoorMarkerColor)
            .bearingDrawable(ResIdsDrawable.locationMarkerIcon)
            .bearingTintColor(mainColor.toArgb())
            .pulseEnabled(true)
            .pulseMaxRadius(0f)
            .pulseColor(indoorMarkerColor)
            .enableStaleState(false)
            .trackingGesturesManagement(true)
            .trackingAnimationDurationMultiplier(0.5f)
            .trackingInitialMoveThreshold(100f)
            .trackingMultiFingerMoveThreshold(100f)
            .build()

        // The component starts with the on-floor style, and setFloorTracking swaps styles later.
        // Passing indoorListener as the engine lets the component hand it the callback that
        // setIndoorLocation needs.
        val activationOptions = LocationComponentActivationOptions.builder(context, style)
            .locationComponentOptions(onFloorOptions)
            .locationEngine(indoorListener)
            .locationEngineRequest(request)
            .build()

        component.activateLocationComponent(activationOptions)
        component.isLocationComponentEnabled = true

        if (useCompassMode) {
            component.setRenderMode(4)
        } else {
            component.setRenderMode(18)
        }

        // The provider is started only after the heading and location listener is attached to it.
        indoorLocationProvider.addIndoorLocationListener(IndoorHeadingListener(component, this))
        indoorLocationProvider.start()
    }

    override fun getMap(): Style? {
        return mapLibreMap.style
    }

    /**
     * A null JSON string leaves the current style untouched, and onStyleLoaded is wired up only
     * when it is given.
     */
    override fun loadStyle(styleJsonString: String?, onStyleLoaded: ((Style) -> Unit)?) {
        if (styleJsonString != null) {
            if (onStyleLoaded != null) {
                mapLibreMap.setStyle(Style.Builder().fromJson(styleJsonString)) { style -> onStyleLoaded(style) }
                return
            }
            mapLibreMap.setStyle(Style.Builder().fromJson(styleJsonString))
        }
    }

    /**
     * Switches every gesture on or off at once and records the value in scrollEnabled.
     */
    override fun setGesturesEnabled(value: Boolean) {
        mapLibreMap.uiSettings.setAllGesturesEnabled(value)
        scrollEnabled = value
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapLibreMap.moveCamera(
            CameraUpdateFactory.paddingTo(left.toDouble(), top.toDouble(), right.toDouble(), bottom.toDouble())
        )
    }

    /**
     * This changes nothing on the map before enableIndoorPositioning sets locationComponent, but
     * the value is still stored in rotateEnabled.
     */
    override fun setMyLocationEnabled(value: Boolean) {
        locationComponent?.isLocationComponentEnabled = value
        rotateEnabled = value
    }

    /**
     * A null duration leaves the animation length to MapLibre's default.
     */
    override fun animateCamera(cameraUpdate: MapCameraPositionProvider, animationDuration: Int?) {
        if (animationDuration != null) {
            mapLibreMap.animateCamera(cameraUpdate.toCameraUpdate(), animationDuration)
        } else {
            mapLibreMap.animateCamera(cameraUpdate.toCameraUpdate())
        }
    }

    /**
     * Adapts the provider to MapLibre's CameraUpdate by delegating getCameraPosition, so that it
     * can be passed to animateCamera.
     */
    private fun MapCameraPositionProvider.toCameraUpdate() = object : CameraUpdate {
        override fun getCameraPosition(maplibreMap: MapLibreMap) = this@toCameraUpdate.getCameraPosition(maplibreMap)
    }

    override fun moveCamera(value: CameraPosition) {
        mapLibreMap.cameraPosition = value
    }

    override fun getCameraStateFlow(): SharedFlow<LatLngHolder> = locationEvents

    override fun getMapEventFlow(): SharedFlow<MapState> = mapEvents

    override fun toScreenPoint(latLng: LatLng): MapClickEvents.MapClickEvent {
        return MapClickEvents.fromLatLng(mapLibreMap, latLng)
    }

    override fun getVisibleBounds(): LatLngBounds {
        return mapLibreMap.projection.visibleRegion.latLngBounds
    }

    /**
     * Finds a camera that fits as many leading path points as possible while staying zoomed in
     * beyond minZoom. Points are added one at a time and the camera is refitted after each one. If
     * the path runs out while still above minZoom, the camera for all points is returned. Null
     * comes back for an empty path or when MapLibre cannot fit a geometry.
     */
    override fun getCameraPositionForPath(
        path: List<Point>,
        minZoom: Double
    ): CameraPosition? {
        var finalPosition: CameraPosition? = null
        val currentPoints = mutableListOf<Point>()
        currentPoints.add(path.firstOrNull() ?: return null)
        var index = 1
        val pointsLine = currentPoints.toTypedArray()
        // Adds 80 px of padding on every side of the fitted geometry; bearing and tilt are copied
        // from the current camera.
        val padding = intArrayOf(80, 80, 80, 80)

        var lineString: CameraPosition = mapLibreMap.getCameraForGeometry(
            pointsLine.first(),
            padding, mapLibreMap.cameraPosition.bearing,
            mapLibreMap.cameraPosition.tilt
        ) ?: return null
        finalPosition = lineString

        // Add path points while the camera is still zoomed in further than minZoom
        while (lineString.zoom > minZoom) {
            if (index >= path.size) {
                break
            }

            currentPoints.add(path[index])
            val nextPosition = mapLibreMap.getCameraForGeometry(
                LineString.fromLngLats(currentPoints),
                padding,
                mapLibreMap.cameraPosition.bearing,
                mapLibreMap.cameraPosition.tilt
            ) ?: return null

            index++
            finalPosition = lineString
            lineString = nextPosition
        }

        // Example with minZoom 17: suppose fitting one point gives zoom 20, two points give 18 and
        // three give 16. The loop stops at 16 and returns the zoom-18 camera. If a single point
        // already gives a zoom of 17 or less, that first camera is returned.
        if (lineString.zoom <= minZoom) {
            return finalPosition
        }

        return lineString
    }

    override fun toLocation(x: Float, y: Float): MapClickEvents.MapClickEvent {
        return MapClickEvents.fromScreenPoint(mapLibreMap, x, y)
    }

    /**
     * Returns each style source's attribution text in source order, or an empty list when no style
     * is loaded.
     */
    override fun getLevelIds(): List<String> {
        return mapLibreMap.style?.sources?.map { it.attribution } ?: emptyList()
    }

    /**
     * Each AuthResult value maps to a pair of camera and render modes given as raw integers.
     * Nothing happens before locationComponent is set.
     */
    override fun setUserTrackingMode(followUserMode: AuthResult) {
        when (followUserMode) {
            AuthResult.Empty -> {
                locationComponent?.setCameraMode(24)
                locationComponent?.setRenderMode(4)
            }
            AuthResult.Pending -> {
                locationComponent?.setCameraMode(32)
                locationComponent?.setRenderMode(4)
            }
            AuthResult.Failed -> {
                locationComponent?.setCameraMode(8)
                locationComponent?.setRenderMode(18)
            }
        }
    }

    override fun getCameraPosition2(): CameraPosition {
        return mapLibreMap.cameraPosition
    }

    override fun getIndoorLocation(): IndoorLocation? {
        return indoorLocationProvider?.getLastIndoorLocation()
    }

    /**
     * The first heading installs compassAdapter as the component's compass engine. A heading
     * reaches the map only once the component has registered a listener through
     * compassAdapter.addCompassListener.
     */
    fun updateHeading(heading: Float) {
        if (!listenerRegistered) {
            addCompassListener()
        }
        compassListener?.onCompassChanged(heading)
    }

    /**
     * Switches the compass widget on or off and records the value in zoomEnabled.
     */
    override fun setIndoorPositioningEnabled(value: Boolean) {
        mapLibreMap.uiSettings.isCompassEnabled = value
        zoomEnabled = value
    }

    /**
     * The callback is read again inside the posted block, so an update that removeLocationUpdates
     * overtakes is dropped. A null indoorLocation is passed to LocationEngineResult.create as it
     * is.
     */
    override fun setIndoorLocation(indoorLocation: IndoorLocation?) {
        if (indoorLooper != null && indoorCallback != null) {
            val locationResult = LocationEngineResult.create(indoorLocation?.getLocation())
            Handler(indoorLooper!!).post { indoorCallback?.onSuccess(locationResult) }
        }
    }

    override fun getIndoorLocationFlow(): SharedFlow<IndoorLocationHolder> = indoorEvents

    /**
     * A style is reapplied only when the floor state changes. For example, calls with true, true,
     * false apply the on-floor style once and then the off-floor style. Before
     * enableIndoorPositioning the state is recorded, but no style is applied.
     */
    override fun setFloorTracking(onFloor: Boolean) {
        if (lastOnFloor == null || lastOnFloor != onFloor) {
            lastOnFloor = onFloor
        } else {
            return
        }

        if (onFloor) {
            onFloorOptions?.let { locationComponent?.applyStyle(it) }
        } else {
            offFloorOptions?.let { locationComponent?.applyStyle(it) }
        }
    }

    private fun addCompassListener() {
        locationComponent?.setCompassEngine(compassAdapter)
        listenerRegistered = true
    }

    // Internal Sources & Handlers
    private val indoorListener = object : LocationEngine {
        // Emits the provider's last location to indoorEvents when one exists.
        override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
            this@IndoorLocationController.getIndoorLocation()?.let {
                indoorEvents.tryEmit(IndoorLocationHolder(it))
            }
        }

        override fun requestLocationUpdates(
            request: LocationEngineRequest,
            callback: LocationEngineCallback<LocationEngineResult>,
            looper: Looper?
        ) {
            // Locations are delivered only through this callback path; the PendingIntent overloads
            // below do nothing.
            indoorCallback = callback
            indoorLooper = looper
        }

        override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
            indoorCallback = null
            indoorLooper = null
        }

        override fun requestLocationUpdates(request: LocationEngineRequest, pendingIntent: PendingIntent?) {
        }

        override fun removeLocationUpdates(pendingIntent: PendingIntent?) {
        }
    }

    /**
     * Holds the one listener the location component registers, which updateHeading drives.
     * Removing any listener clears it.
     */
    private val compassAdapter = object : CompassEngine {
        override fun removeCompassListener(listener: CompassListener) {
            compassListener = null
        }
        override fun getLastHeading(): Float {
            // Falls back to 0 when no provider is set.
            return indoorLocationProvider?.getHeading() ?: 0f
        }
        override fun addCompassListener(listener: CompassListener) {
            compassListener = listener
        }
        // Always reports high sensor accuracy, whatever the provider's state.
        override fun getLastAccuracySensorStatus(): Int = SensorManager.SENSOR_STATUS_ACCURACY_HIGH
    }

    /**
     * Bridges provider callbacks into the controller: headings go to updateHeading and locations
     * go to the indoorEvents flow.
     */
    class IndoorHeadingListener(
        private val component: LocationComponent,
        private val controller: IndoorLocationController
    ) : IndoorLocationListener {
        override fun onHeadingChanged(heading: Float) {
            controller.updateHeading(heading)
        }

        override fun onIndoorLocationChanged(indoorLocation: IndoorLocation?) {
            controller.indoorEvents.tryEmit(IndoorLocationHolder(indoorLocation))
        }
    }

    // Fields
    private var locationComponent: LocationComponent? = null
    private var indoorLocationProvider: IndoorLocationProvider? = null
    private var onFloorOptions: LocationComponentOptions? = null
    private var offFloorOptions: LocationComponentOptions? = null
    /**
     * Read only by enableIndoorPositioning, where it chooses the initial render mode.
     */
    private var useCompassMode = false

    // Event flows
    private val locationEvents = MutableSharedFlow<LatLngHolder>(extraBufferCapacity = 1)
    private val mapEvents = MutableSharedFlow<MapState>(extraBufferCapacity = 1)
    private val indoorEvents = MutableSharedFlow<IndoorLocationHolder>(extraBufferCapacity = 1)

    // State
    private var scrollEnabled = true
    /**
     * rotateEnabled, scrollEnabled and zoomEnabled record the last values given to
     * setMyLocationEnabled, setGesturesEnabled and setIndoorPositioningEnabled.
     */
    private var rotateEnabled = true
    private var zoomEnabled = true
}
