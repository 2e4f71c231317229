/*
 * Declares the indoor map contract. It exposes flows for camera and load state, the current
 * campus, building and floor selection, and lists of layers, floors, floor plans and direction
 * modes. Its operations load places, style them, draw route legs, manage markers and move the
 * camera. Loads, navigation, route finding and camera moves are suspend functions, and most of
 * them return Result so callers receive failure as a value. Observation methods return Flows of
 * map events.
 */
package app.indoormap

import android.graphics.Bitmap
import app.indoormap.location.IndoorLocationProvider
import app.map.model.AttributionSource
import app.map.model.CameraPosition2
import agnostic.Coordinates
import domain.Destination
import directions.DirectionMode
import domain.Leg
import app.map.model.LegendSource
import domain.MapMarker
import domain.MapSelection
import app.map.model.PlaceStyle
import domain.Route
import app.map.AuthResult
import app.map.MarkerOptions as MarkerOptions2
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import ui.map.BuildingEvent
import ui.map.CameraState2
import ui.map.CampusEvent
import ui.map.ClickEvent
import ui.map.FloorEvent
import ui.map.LoadState
import ui.map.LocationEvent
import ui.map.NavigationEvent

/**
 * Interface for indoor map operations.
 */
interface IndoorMapController {
    /**
     * The current camera state.
     */
    val cameraState: SharedFlow<CameraState2>

    /**
     * The current state of the map.
     */
    val mapState: StateFlow<LoadState>

    /**
     * The currently loaded campus, or null if no campus is loaded.
     */
    val campus: MapSelection.Campus?

    /**
     * The currently selected building, or null if no building is selected.
     */
    val selectedBuilding: MapSelection.Building?

    /**
     * The currently loaded floor, or null if no floor is loaded.
     */
    val floor: MapSelection.Floor?

    val layers: List<AttributionSource>
    val floors: List<MapSelection.Floor>
    val floorPlans: List<LegendSource>
    val directionModes: List<DirectionMode>

    /**
     * These select calls do not suspend, unlike the load calls, which suspend and return the
     * resulting camera position inside a Result.
     */
    fun selectCampus(campusId: String)
    fun selectPlace(placeSysId: String)
    suspend fun loadCampus(campus: MapSelection.Campus): Result<CameraPosition2>
    suspend fun loadPlace(placeSysId: String): Result<CameraPosition2>
    suspend fun loadBuilding(building: MapSelection.Building): Result<CameraPosition2>
    /**
     * Suspends but returns nothing, so the caller gets no camera position or failure value back.
     */
    suspend fun loadFloor(floor: MapSelection.Floor)
    fun setPlaceStyle(placeSysId: String, placeStyle: PlaceStyle)
    fun setPlaceStyles(placeStyles: Map<String, PlaceStyle>)
    /**
     * The return type is non-null, so an implementation cannot signal a missing building with
     * null.
     */
    fun findBuilding(buildingSysId: String): MapSelection.Building
    fun findPlace(place: MapSelection.Place): CameraPosition2
    fun drawSegment(mapSegment: Leg): Any
    fun showBuildings(buildingIds: List<String>)
    fun toMapCoordinate(x: Float, y: Float): ClickEvent?
    fun observeCamera(): Flow<BuildingEvent>
    fun observeEvents(): Flow<LocationEvent>
    fun observeMapClicks(): Flow<CampusEvent>
    fun observeMarkerClicks(): Flow<NavigationEvent>
    fun observeSelection(): Flow<FloorEvent>
    fun observeUserLocation(): Flow<ClickEvent>
    fun setLocationProvider(indoorLocationProvider: IndoorLocationProvider)
    suspend fun startNavigation(
        campus: MapSelection.Campus,
        to: Destination,
        directionMode: DirectionMode,
        recomputeOnDistanceDelta: Double,
    ): Result<Route>
    suspend fun findRoute(
        campus: MapSelection.Campus,
        from: Destination,
        to: Destination,
        directionMode: DirectionMode
    ): Result<Route>
    fun setFollowUserMode(followUserMode: AuthResult)
    /**
     * Defaults declared in an interface apply to calls made through it, and overrides cannot
     * change them, so a bare zoomIn() passes 1.0.
     */
    fun zoomIn(amount: Double = 1.0)
    fun zoomOut(amount: Double = 1.0)
    /**
     * Returns the MapMarker that addMarker takes, so a marker can be built and kept before it is
     * added.
     */
    fun createMarker(mapCoordinate: Coordinates, markerOptions: MarkerOptions2): MapMarker
    fun addMarker(mapMarker: MapMarker)
    fun addImage(bitmap: Bitmap, imageName: String)
    suspend fun moveCamera(camera: CameraPosition2)
    fun reset()
}
