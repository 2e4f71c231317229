/*
 * loadFentelinTemplate must succeed first: it sets campusId, destination and currentFloor, which
 * computeRoute and the segment display read. computeRoute stores the start and the route's
 * segments and shows the first one; recalculateRoute and cancelNavigation then step forward and
 * back through the segments. Each step redraws the floor and the route line and publishes a new
 * Loaded state on one MutableStateFlow. Calls tied to live location get a failed Result, and the
 * remaining queries answer from the stored fields.
 */
package app.quadatec

import app.indoormap3.DirectionsController
import app.indoormap.view.VenueMapView
import app.indoormap.view.floorOf
import app.indoormap.view.placesOn
import app.map.model.Coordinate
import app.map.model.Coordinate.Companion.toCoordinates
import app.map.model.MapAttribution
import app.map.model.MapLegend
import app.map.model.RouteOverviewData
import app.map.model.StartLocation
import com.zennetec.indoormap.data.model.SegmentEntity
import com.zennetec.indoormap.repository.MapRepository
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import directions.DirectionMode
import directions.DirectionOverview
import directions.DirectionSegment
import domain.MapSelection
import fentelin.FentelinLocationFocus
import fentelin.FocusOption
import indoormap.state.IndoorMapState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import locationmodels.LocationProviderType

/**
 * The instance's own map controller for a fentelin template: the destination place and its floor
 * come from the instance's map repository and are drawn on the map view; a route from a start
 * location is the instance's directions to that place, one segment a floor, shown floor by floor
 * with its distance, and zoomed by the screen's zoom buttons. No location provider runs here, so
 * tracking and turn-by-turn navigation fail.
 */
internal class InstanceDirectionsController(
    private val mapRepository: MapRepository,
    private val mapView: VenueMapView,
) : DirectionsController {

    /**
     * Starts Idle; observeNavigationState hands out this very flow, so every value set here
     * reaches observers.
     */
    private val state = MutableStateFlow<IndoorMapState>(IndoorMapState.Idle)
    /**
     * Null until loadFentelinTemplate gets a campus from the repository.
     */
    private var campusId: String? = null
    private var destination: IndoorMapModel.IndoorMapPlace? = null
    private var currentFloor: IndoorMapModel.Floor? = null
    /**
     * Changed by setDirectionMode and read by the next computeRoute and by each Loaded state.
     */
    private var directionMode = WALKING
    private var start: StartLocation? = null
    private var segments: List<SegmentEntity> = emptyList()
    /**
     * Index into segments of the floor on screen, kept within 0..segments.lastIndex by the
     * clamping in the step methods.
     */
    private var segmentIndex = 0

    override suspend fun loadFentelinTemplate(
        coroutineScope: CoroutineScope,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ): Result<Pair<Coordinate, IndoorMapModel.Floor?>> = runCatching {
        // getOrThrow turns a repository failure into an exception that runCatching hands back as a
        // failed Result.
        val campus = mapRepository.getCampus(null, indoorMapTemplateModel.buildingId).getOrThrow()
        campusId = campus.selection.sysId
        // Floors are searched in building order; the first floor whose places include the
        // template's place wins, and later floors are never loaded.
        for (floorSelection in campus.buildings.flatMap { it.floors }) {
            val floor = floor(floorSelection.sysId)
            val places = placesOn(floor.sysId)
            val place = places.firstOrNull { it.sysId == indoorMapTemplateModel.placeSysId } ?: continue
            destination = IndoorMapModel.IndoorMapPlace(place.sysId, place.name)
            currentFloor = floor
            mapView.showFloor(floor.name, places)
            state.value = IndoorMapState.Ready.InitialReady(FentelinLocationFocus.DestinationOnly, floor)
            // return@runCatching leaves both the loop and the lambda with the first match.
            return@runCatching Coordinate.IndoorCoordinate(floor, place.y, place.x) to floor
        }
        // Reached only when no floor holds the place. campusId is already set by then, but
        // destination and the state keep their earlier values.
        error("No floor of ${indoorMapTemplateModel.buildingId} holds ${indoorMapTemplateModel.placeSysId}")
    }

    override suspend fun computeRoute(from: StartLocation, to: String): Result<Unit> = runCatching {
        // Fails with "No destination loaded" until a template load has found the place.
        val place = checkNotNull(destination) { "No destination loaded" }
        val route = mapRepository.getDirections(
            MapSelection.Campus(campusId ?: to, null),
            directionMode,
            from.toLocationType().toCoordinates(),
            MapSelection.Place(place.sysId, ""),
        ).getOrThrow()?.result
        // A null result and an empty list both fail here, before start and segments change, so the
        // earlier route stays as it was.
        check(!route.isNullOrEmpty()) { "No route to ${place.name}" }
        start = from
        segments = route
        showSegment(0)
    }

    /** Shows the route's next floor. */
    override suspend fun recalculateRoute(): Result<Unit> = runCatching {
        check(segments.isNotEmpty()) { "No route shown" }
        // Clamped, so on the last floor the same floor is redrawn instead of failing; with three
        // segments at index 2, 2 + 1 is clamped to 2.
        showSegment((segmentIndex + 1).coerceAtMost(segments.lastIndex))
    }

    /** Shows the route's previous floor. */
    override suspend fun cancelNavigation(): Result<Unit> = runCatching {
        check(segments.isNotEmpty()) { "No route shown" }
        // Clamped at 0, so on the first floor that floor is redrawn.
        showSegment((segmentIndex - 1).coerceAtLeast(0))
    }

    private suspend fun showSegment(index: Int) {
        // computeRoute sets start just before segments, so any route that has segments also has a
        // start.
        val from = checkNotNull(start)
        val segment = segments[index]
        // A segment without a floor throws here, before segmentIndex changes; each caller wraps
        // this in runCatching, so the throw ends as a failed Result.
        val floor = floor(checkNotNull(segment.floor).sysId)
        segmentIndex = index
        currentFloor = floor
        mapView.showFloor(floor.name, placesOn(floor.sysId))
        // The start marker is drawn only on the start location's floor; on other floors startPoint
        // is null. Both pairs put longitude first.
        val startPoint = (from.longitude to from.latitude).takeIf { from.floor?.sysId == floor.sysId }
        mapView.showRoute(segment.path.map { it.longitude to it.latitude }, startPoint)
        // The summary distance is summed over all segments, not just the one shown: segments of 40
        // and 25 give 65.
        state.value = IndoorMapState.Ready.Loaded(
            focus = FentelinLocationFocus.DestinationOnly,
            observedSegmentIndex = index,
            segments = segments.map { DirectionSegment(it.floor?.let { f -> IndoorMapModel.Floor(f.sysId, f.title.orEmpty(), f.buildingId) }) },
            cameraState = null,
            routeMetadata = RouteOverviewData(from.locationName, from.building, from.floor),
            routeSummary = DirectionOverview(directionMode, segments.sumOf { it.distance }),
            routeConfig = listOf(directionMode),
            destination = checkNotNull(destination),
            themeColors = null,
        )
    }

    /**
     * Passes campusId as it stands, null if no campus has been loaded.
     */
    private suspend fun floor(sysId: String): IndoorMapModel.Floor = mapRepository.floorOf(sysId, campusId)

    private suspend fun placesOn(floorSysId: String): List<VenueMapView.Place> = mapRepository.placesOn(floorSysId)

    override fun observeNavigationState(): Flow<IndoorMapState> = state

    override suspend fun getNextStep(): Result<DirectionMode?> = Result.success(null)

    override suspend fun getRouteSteps(): Result<List<DirectionMode>> = Result.success(listOf(directionMode))

    override suspend fun getRouteSummary(): Result<IndoorMapModel.IndoorMapCampus?> =
        Result.success(campusId?.let { IndoorMapModel.IndoorMapCampus(it, null) })

    override suspend fun getCurrentFloor(): Result<IndoorMapModel.Floor?> = Result.success(currentFloor)

    /**
     * Only stores the mode; a route already shown keeps its segments until computeRoute runs
     * again.
     */
    override suspend fun setDirectionMode(directionMode: DirectionMode): Result<Unit> {
        this.directionMode = directionMode
        return Result.success(Unit)
    }

    /**
     * Nothing is kept for pause or resume; both answer with empty lists.
     */
    override fun pauseNavigation(): Result<List<MapAttribution>> = Result.success(emptyList())

    override fun resumeNavigation(): Result<List<MapLegend>> = Result.success(emptyList())

    override suspend fun startFentelin(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope,
        to: String,
        focusOption: FocusOption,
    ): Result<Unit> = noLocation()

    override suspend fun restartFentelin(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope, to: String): Result<Unit> =
        noLocation()

    override suspend fun startLocationUpdates(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope): Result<Unit> =
        noLocation()

    /**
     * Succeeds, since this class never starts location updates.
     */
    override suspend fun stopLocationUpdates(): Result<Unit> = Result.success(Unit)

    /** The screen's zoom-in button (FentelinStateProviderImpl's zoom-in handler): the map zooms in. */
    override suspend fun startNavigation(): Result<Unit> = runCatching { mapView.setZoom(mapView.zoom * 2) }

    /** The screen's zoom-out button: the map zooms out. */
    override suspend fun stopNavigation(): Result<Unit> = runCatching { mapView.setZoom(mapView.zoom / 2) }

    /**
     * Fails like the other location-driven calls.
     */
    override suspend fun navigateTo(to: String): Result<Unit> = noLocation()

    private fun noLocation(): Result<Unit> =
        Result.failure(UnsupportedOperationException("No location provider runs on this map"))

    private companion object {
        /** Walking, the route mode the instance's directions take (metres a second). */
        val WALKING = DirectionMode("walking", "Walking", 1.4f, null)
    }
}
