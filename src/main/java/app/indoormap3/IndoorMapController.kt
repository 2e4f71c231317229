package app.indoormap3

import android.graphics.Bitmap

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel

import app.container.ContainerType

import directions.DirectionMode
import directions.DirectionOverview
import directions.DirectionSegment

import geometry.CartesianScreenCoordinate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import indoor.IndoorLocation
import locationmodel.Orientation

import app.indoormap.click.MapClickEvent

import app.map.model.Coordinate
import app.map.model.MapAttribution
import app.map.model.MapLegend
import app.map.model.LocationRole as MapMarkerKey
import app.map.model.NavigationData
import app.map.model.PlaceStyle

import app.map.AuthResult as FollowUserMode
import app.map.MarkerOptions

import mapstate.IndoorMapState

import indoormap.marker.MarkerType as IndoorMapImageName

/**
 * Responsible for initializing and managing the state of the indoor map.
 */
interface IndoorMapController {

    // region Initialization and Lifecycle Management
    suspend fun initializeMap(coroutineScope: CoroutineScope): Result<Unit>
    /**
     * Every operation reports failure through Result, for example with an IndoorMapException.
     */
    suspend fun start(): Result<Unit>
    suspend fun stop(): Result<Unit>
    /**
     * Pause and resume are synchronous, unlike start and stop.
     */
    fun pause(): Result<List<MapAttribution>>
    fun resume(): Result<List<MapLegend>>
    fun clearMap(): Result<Unit>
    fun setFollowUserMode(followUserMode: FollowUserMode): Result<Unit>
    // endregion

    // region Location and Positioning
    suspend fun updateLocation(indoorLocation: IndoorLocation): Result<Unit>
    /**
     * Sets the heading for the map/indoor environment.
     * @param indoorHeading The heading to apply.
     */
    suspend fun setHeading(indoorHeading: Orientation): Result<Unit>
    /**
     * @param cartesianScreenCoordinate The screen coordinate to convert to geographic coordinates.
     */
    fun screenToMapCoordinate(cartesianScreenCoordinate: CartesianScreenCoordinate): Result<Coordinate>
    /**
     * Centers the map view on the user's current location.
     */
    fun centerOnUser(): Result<Unit>
    /**
     * Returns a failure instead of throwing when no location is available.
     */
    suspend fun getCurrentLocation(): Result<Coordinate>
    // endregion

    // region Campus, Floors and Building Management
    suspend fun loadCampus(campusId: String): Result<Unit>
    /**
     * Selects a floor by its ID within the loaded campus.
     */
    suspend fun selectFloorById(id: String): Result<Unit>
    suspend fun getFloors(): Result<List<IndoorMapModel.Floor>>
    /**
     * A success holding null means no floor is selected, which is distinct from a failure.
     */
    suspend fun getSelectedFloor(): Result<IndoorMapModel.Floor?>
    suspend fun getCampuses(): Result<IndoorMapModel.IndoorMapCampus>
    fun hideBuildings(buildingIds: List<String>): Result<Unit>
    /**
     * Emits the current floor container as it changes.
     */
    fun observeFloors(): Flow<ContainerType>
    // endregion

    // region Markers Management
    suspend fun addMapMarker(
        mapMarkerKey: MapMarkerKey,
        coordinate: Coordinate,
        indoorMapImageName: IndoorMapImageName,
        mapMarkerOptions: MarkerOptions
    ): Result<IndoorMapModel.IndoorMapMarker>

    /**
     * Removes all markers associated with the given marker key
     * @param mapMarkerKey The identifier for the marker type
     */
    suspend fun removeMapMarker(mapMarkerKey: MapMarkerKey): Result<Unit>
    /**
     * Retrieves the coordinate of a specific place by its ID.
     * @param placeId The ID of the place.
     */
    suspend fun getPlaceLocation(placeId: String): Result<Coordinate?>
    /**
     * Adds bitmap icons to the map, each paired with its image name.
     * @param bitmapAndImageNamePair An array of Pair containing the Bitmap and its image name.
     */
    suspend fun addImages(bitmapAndImageNamePair: Array<Pair<Bitmap, String>>): Result<Unit>
    // endregion

    // region Place Management
    suspend fun selectMapMarker(id: String): Result<Unit>
    /**
     * Suspending, unlike clearSelection, which runs synchronously.
     */
    suspend fun deselectPlace(): Result<Unit>
    /**
     * Clears the current map selection (e.g., deselects places).
     */
    fun clearSelection(): Result<Unit>
    /**
     * Styles one place by ID; setPlaceStyles applies several from a map of place IDs to styles.
     */
    suspend fun setPlaceStyle(id: String, placeStyle: PlaceStyle): Result<Unit>
    suspend fun setPlaceStyles(placeStyles: Map<String, PlaceStyle>): Result<Unit>
    // endregion

    // region Camera control
    /**
     * Moves the map camera to be centered on the specified geographic coordinates.
     * @param mapCoordinate The geographic coordinates to center the view on.
     */
    suspend fun moveCameraTo(mapCoordinate: Coordinate): Result<Unit>
    /**
     * Sets the padding around the camera view.
     * @param id Identifier for the padding.
     * @param padding List of padding values.
     */
    suspend fun setCameraPadding(id: String, padding: List<Double>): Result<Unit>
    // endregion

    // region Map Visual Configuration
    suspend fun setLayerColor(id: String, colorHex: String, opacity: Double): Result<Unit>
    // endregion

    // region Listeners and Observers
    suspend fun observeSelectedPlace(): Flow<IndoorMapModel.Floor>
    /**
     * Observes the current state of the map.
     * @return A Flow emitting the current map state.
     */
    fun getState(): Flow<IndoorMapState.MapDisplay>
    /**
     * Observes events occurring on the map.
     * @return A Flow emitting NavigationData objects.
     */
    suspend fun observeMapEvents(): Flow<NavigationData>
    /**
     * Emits map click events, despite the name.
     */
    fun observeMapState(): Flow<MapClickEvent>
    // endregion

    // region Location and Places Queries
    fun getPlaceBySysId(sysId: String): Result<Unit>
    // endregion

    // region Facet Controller
    suspend fun getDirectionSteps(): Result<List<DirectionMode>>
    /**
     * The route is recomputed after the user moves by more than the given distance delta.
     */
    suspend fun computeDirections(
        campus: IndoorMapModel.IndoorMapCampus,
        to: String,
        directionMode: DirectionMode,
        recomputeOnDistanceDelta: Double,
    ): Result<DirectionOverview>

    /**
     * Starts from a fixed coordinate instead of the tracked location.
     */
    suspend fun computeDirectionsFrom(
        campus: IndoorMapModel.IndoorMapCampus,
        to: String,
        from: Coordinate,
        directionMode: DirectionMode,
    ): Result<DirectionOverview>

    /**
     * Focuses the map on one segment of a computed route.
     */
    suspend fun setDirectionSegment(directionSegment: DirectionSegment): Result<Unit>
    // endregion
}
