/*
 * Adds destination pins, route previews, turn-by-turn navigation and location tracking on top of a
 * base indoor map controller. init registers the pin images, marks and colors the destination
 * place and starts two collectors that keep the step index and navigation data in step with the
 * map. Route data, the selected direction mode and the step index are kept in
 * fentelinStateProperties. The direction methods compute an overview, draw a segment and store a
 * Previewing, Routing or Navigating state there, and the segment navigation methods read that
 * state back. startLocationTracking launches two more collectors, and release cancels them.
 * Several public calls act only when the base map state is Ready at the moment of the call.
 */
package app.quadatec

import app.indoormap3.DirectionsController
import app.indoormap3.IndoorMapController
import locationmodels.LocationProviderType as LocationModels
import indoormap.location.StatusState as LocationEvent
import indoormap.location.LocationState as LocationProviderState
import app.map.AuthResult as CameraMode
import app.map.MarkerOptions as MarkerOptions2
import app.map.model.Coordinate
import app.map.model.LocationRole
import app.map.model.StartLocation
import app.map.model.RouteOverviewData as StartLocationInfo
import app.mapconfig.MapDefaults
import mapstate.IndoorMapState.MapDisplay as ControllerState
import mapstate.IndoorMapState.MapDisplay as MapState
import indoormap.state.IndoorMapState as FentelinOutcome
import app.route.RouteResult
import indoormap.theme.IndoorMapThemedAssetProvider
import app.usecase.MapReadyStateUseCase
import app.result.successUnit
import app.fentelin.simulation.FentelinLocationFocusUseCase
import directions.DirectionMode
import com.zennetec.mobilesky.indoorMap.domain.mapController.model.direction.DirectionPoint
import directions.DirectionSegment
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import indoormap.location.IndoorLocationManager
import indoormap.marker.MarkerType
import torvotra.ThemeStyleSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fentelin.FocusOption

/**
 * Keeps no route data of its own; the four Job fields only hold the collectors it launched so that
 * they can be cancelled before being replaced.
 */
internal class FentelinControllerImpl(
    private val baseIndoorMapController: IndoorMapController,
    private val indoorMapThemedAssetProvider: IndoorMapThemedAssetProvider,
    private val indoorMapColorFactory: ThemeStyleSource,
    private val indoorMapDefaultConfigurationProvider: MapDefaults,
    private val fentelinStateProperties: FentelinStateProperties,
    private val indoorLocationManager: IndoorLocationManager,
    private val transformServiceNowMapReadyStateUseCase: MapReadyStateUseCase,
    private val fentelinLocationFocusUseCase: FentelinLocationFocusUseCase,
) : DirectionsController {

    /**
     * Location state collector started by startLocationTracking; release cancels it and sets it to
     * null.
     */
    private var locationJob: Job? = null
    /**
     * Heading collector with the same lifecycle as locationJob.
     */
    private var directionJob: Job? = null
    /**
     * Floor selection collector started by init; the old one is cancelled each time a new one is
     * launched.
     */
    private var floorStateJob: Job? = null
    /**
     * Map event collector started by init, replaced the same way as floorStateJob.
     */
    private var navigationUpdatesJob: Job? = null

    /**
     * Combines the base map state with the fentelin specific state. A new value is emitted
     * whenever either of the two flows emits, computed from the newest state of each.
     */
    override val fentelinState: Flow<FentelinOutcome> = baseIndoorMapController.getState()
        .combine(fentelinStateProperties.getState()) { baseState, fentelinProperties ->
            resolveFentelinState(baseState, fentelinProperties)
        }

    /**
     * Ensures tracking has produced a position, then reads the current and destination coordinates
     * and passes both to the focus use case. Failures of these reads are thrown from getOrThrow
     * rather than returned as a failed Result.
     */
    override suspend fun focusOnRequestedLocation(
        locationProviderType: LocationModels,
        launchScope: CoroutineScope,
        placeDestinationSysId: String,
        focusOption: FocusOption,
    ): Result<Unit> = ifStateIsReady {
        // Suspends until a Located state exists, so getCurrentLocation below runs only after
        // tracking has produced a position.
        requireTrackingState(locationProviderType, launchScope)
        val fromCoordinate = baseIndoorMapController.getCurrentLocation().getOrThrow()
        val toCoordinate = baseIndoorMapController.getPlaceLocation(placeDestinationSysId).getOrThrow()
        fentelinLocationFocusUseCase(
            baseIndoorMapController,
            fentelinStateProperties,
            fromCoordinate,
            toCoordinate,
            focusOption
        )
    }

    private suspend fun getPlaceMapCoordinate(placeSysId: String): Result<Coordinate> =
        baseIndoorMapController.getPlaceLocation(placeSysId)

    private suspend fun <T> ifStateIsReady(ifStateReady: suspend (ControllerState.Ready) -> T): T {
        // first() reads the current value and does not wait for Ready, so a Loading or Failure
        // state at call time is not awaited.
        val mapState = baseIndoorMapController.getState().first()
        return when (mapState) {
            is ControllerState.Ready -> ifStateReady(mapState)
            ControllerState.Loading -> TODO("what should we do here, log? do nothing? is it common to end up in this state?")
            is ControllerState.Failure -> TODO("what should we do here, log? do nothing? is it common to end up in this state?")
        }
    }

    /**
     * Returns early only when there is no location provider and animation is disabled; every other
     * combination clears the map selection.
     */
    private fun updateLocationProvider(fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel) {
        // nothing to do without a location provider and without animation
        if (fentelinTemplateModel.locationProvider is LocationProviderInfo.None &&
            !indoorMapDefaultConfigurationProvider.isAnimationEnabled()
        ) {
            return
        }
        baseIndoorMapController.clearSelection()
    }

    /**
     * Each mapCatching step runs only if the previous one succeeded, and an exception thrown
     * inside it turns the whole result into a failure. Images come before the marker, and the
     * destination coordinate before the floor lookup. Both observers start only on success, while
     * updateLocationProvider runs through also whether init succeeded or failed.
     */
    override suspend fun init(
        coroutineScope: CoroutineScope,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ): Result<Pair<Coordinate, IndoorMapModel.Floor>> = baseIndoorMapController.initialize(coroutineScope)
        .mapCatching { initializeFentelinMapImages(indoorMapTemplateModel) }
        .mapCatching { getPlaceMapCoordinate(indoorMapTemplateModel.placeSysId).getOrThrow() }
        .mapCatching { destinationCoordinate ->
            placeMarkerAndSetPlaceColorForDestination(destinationCoordinate, indoorMapTemplateModel).getOrThrow()
            // The coordinate passes through unchanged so that the next step can pair it with the
            // selected floor.
            destinationCoordinate
        }
        .mapCatching { destinationCoordinate ->
            Pair(destinationCoordinate, baseIndoorMapController.getSelectedFloor().getOrThrow())
        }
        .onSuccess { observeForFloorStateChanges(coroutineScope) }
        .onSuccess { observeForNavigationUpdates(coroutineScope) }
        .also { updateLocationProvider(indoorMapTemplateModel) }

    /**
     * Registers the destination and start pin images with the map.
     */
    private suspend fun initializeFentelinMapImages(indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel) {
        // Both images must load; if either fails, getOrThrow throws and init fails at this step.
        val destinationPin = indoorMapThemedAssetProvider.getDestinationPinImage().getOrThrow()
        val startPin = indoorMapThemedAssetProvider.getStartPinImage(indoorMapTemplateModel.mapStyleId).getOrThrow()
        // Done before the marker step in init, because the destination marker refers to its icon
        // by image name.
        baseIndoorMapController.addImages(
            destinationPin.bitmap to destinationPin.imageName,
            startPin.bitmap to startPin.imageName
        )
    }

    /**
     * Loading maps to Idle and Failure to Unavailable. Only Ready is handed to the use case, which
     * gets both the property snapshot and the holder it came from.
     */
    private suspend fun resolveFentelinState(
        baseState: MapState,
        fentelinProperties: FentelinState
    ): FentelinOutcome = when (baseState) {
        // the map isn't ready yet, so there is no data to render
        ControllerState.Loading -> FentelinOutcome.Idle
        // without an available map controller no fentelin state can be resolved
        is ControllerState.Failure -> FentelinOutcome.Unavailable
        is ControllerState.Ready -> {
            // Runs again on each emission of either combined flow, using the newest value of both.
            transformServiceNowMapReadyStateUseCase.transform(
                baseState,
                fentelinProperties,
                baseIndoorMapController,
                fentelinStateProperties
            )
        }
    }

    /**
     * Keeps the selected direction step in sync with the floor selected on the map.
     */
    private suspend fun observeForFloorStateChanges(coroutineScope: CoroutineScope) {
        // Cancelling first means a repeated init leaves a single floor collector running.
        floorStateJob?.cancel()
        // Each emitted value is looked up among the floors of the route's segments, so it is
        // compared as a floor.
        floorStateJob = baseIndoorMapController.observeSelectedPlace()
            .onEach { selectedFloor ->
                val overview = when (val state = fentelinStateProperties.getState().first()) {
                    // there are no directions to update in these states
                    FentelinState.Uninitialized, is FentelinState.Initialized.NoDirections -> return@onEach
                    is FentelinState.Initialized.Directions.Navigating -> state.route.overview
                    is FentelinState.Initialized.Directions.Routing -> state.route.overview
                    is FentelinState.Initialized.Directions.Previewing -> state.overview
                }

                // Takes the first segment on that floor. For example, segment floors [F1, F2, F2]
                // and an emitted F2 give 1. A floor that is not on the route gives -1.
                val indexOfSelection = overview.segments
                    .map(DirectionSegment::floor)
                    .indexOf(selectedFloor)

                // -1 means the floor is not on the route, so the step index stays as it was.
                when (indexOfSelection) {
                    -1 -> {}

                    else -> {
                        // Only the index is stored here; unlike updateAndFocusNewDirectionSegment,
                        // no segment is drawn.
                        fentelinStateProperties.setStepIndex(indexOfSelection)
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Forwards each non-null map event to updateNavigationData and skips nulls. A failed update
     * throws inside onEach, which ends this collector.
     */
    private suspend fun observeForNavigationUpdates(coroutineScope: CoroutineScope) {
        // Cancels the previous collector so that a repeated init does not apply each update twice.
        navigationUpdatesJob?.cancel()
        navigationUpdatesJob = baseIndoorMapController.observeMapEvents()
            .onEach { navigationData ->
                navigationData?.let { fentelinStateProperties.updateNavigationData(it).getOrThrow() }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Adds a bottom-anchored destination marker and, only if that succeeds, colors the place's
     * layer with the theme style and the zoom level. A failure in either step becomes a failed
     * Result through mapCatching.
     */
    private suspend fun placeMarkerAndSetPlaceColorForDestination(
        destinationCoordinate: Coordinate,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ): Result<Unit> {
        // place markers
        val markerOptions = MarkerOptions2(
            iconName = MarkerType.DestinationPin.imageName,
            iconScale = indoorMapDefaultConfigurationProvider.getTiltAngle().getOrThrow(),
            iconAnchor = "bottom"
        )
        return baseIndoorMapController.addMapMarker(
            LocationRole.DestinationLocation,
            destinationCoordinate,
            MarkerType.DestinationPin,
            markerOptions,
        ).mapCatching {
            baseIndoorMapController.setLayerColor(
                indoorMapTemplateModel.placeSysId,
                indoorMapColorFactory.getThemeStyle().getOrThrow(),
                indoorMapDefaultConfigurationProvider.getZoomLevel().getOrThrow()
            ).getOrThrow()
        }
    }

    /**
     * Returns a Located state at once. From Idle it starts tracking, which first calls release,
     * then suspends until the first Located value arrives. A failure to start tracking throws.
     */
    private suspend fun requireTrackingState(
        locationProviderType: LocationModels,
        coroutineScope: CoroutineScope
    ): LocationProviderState.Located {
        when (val location = indoorLocationManager.getLocationState().value) {
            is LocationProviderState.Located -> return location
            // tracking isn't running yet, start it and wait for the first location
            is LocationProviderState.Idle -> startLocationTracking(locationProviderType, coroutineScope).getOrThrow()
        }
        // Reached only from the Idle branch; filterIsInstance drops Idle emissions, and first()
        // returns on the first position.
        return indoorLocationManager.getLocationState()
            .filterIsInstance<LocationProviderState.Located>()
            .first()
    }

    private suspend fun setCurrentFloor(floor: IndoorMapModel.Floor): Result<Unit> =
        baseIndoorMapController.selectFloorById(floor.id)

    /**
     * Reads the current state, takes the overview for any directions state, stores the index and
     * draws that segment. Uninitialized and NoDirections throw instead.
     */
    private suspend fun updateAndFocusNewDirectionSegment(newSegmentIndex: Int) {
        val state = fentelinStateProperties.getState().first()
        val overview = when (state) {
            FentelinState.Uninitialized,
            is FentelinState.Initialized.NoDirections ->
                error("This function call cannot be made while the state is not in a Directions state")

            is FentelinState.Initialized.Directions.Navigating -> state.route.overview
            is FentelinState.Initialized.Directions.Routing -> state.route.overview
            is FentelinState.Initialized.Directions.Previewing -> state.overview
        }

        // Indexing happens before anything is stored, so an index outside 0..lastIndex throws and
        // the stored step index is left unchanged. For example, with 3 segments and index 2, the
        // next index 3 throws here.
        val correspondingSegment = overview.segments[newSegmentIndex]
        // The index is stored before the draw, so a drawing failure still leaves the new index in
        // place.
        fentelinStateProperties.setStepIndex(newSegmentIndex).getOrThrow()

        baseIndoorMapController.drawDirectionSegment(correspondingSegment).getOrThrow()
    }

    override suspend fun zoomIn(): Result<Unit> =
        baseIndoorMapController.zoomIn()


    override suspend fun zoomOut(): Result<Unit> =
        baseIndoorMapController.zoomOut()

    /**
     * Delegates to the base controller's pause.
     */
    override fun pauseNavigation() = baseIndoorMapController.pause()

    /**
     * Delegates to the base controller's resume.
     */
    override fun resumeNavigation() = baseIndoorMapController.resume()

    /**
     * A tracking failure returns a failed Result at once. Later steps run in mapCatching: possibly
     * switch the floor, find the building, compute directions with the selected mode and tilt, set
     * the Tracking camera, then store a Routing state whose start is YourLocationName.
     */
    override suspend fun showDirectionWithLocationTracking(
        locationProviderType: LocationModels,
        launchScope: CoroutineScope,
        placeDestinationSysId: String,
    ): Result<Unit> = ifStateIsReady { mapState ->
        runCatching { requireTrackingState(locationProviderType, launchScope) }.onFailure { return@ifStateIsReady Result.failure(it) }
        baseIndoorMapController.getCurrentLocation().mapCatching { currentLocation ->
            val currentFloor = if (currentLocation is Coordinate.Indoor) currentLocation.floor else null
            // The floor is selected only when the map is on a floor that differs from the user's
            // current floor and that floor is not null.
            if (mapState is ControllerState.Ready.WithFloor &&
                mapState.selectedFloor?.let { IndoorMapModel.Mappers.toFloor(it) } != currentFloor &&
                currentFloor != null
            ) {
                // For example, if the map shows floor 2 and the user is on floor 3, floor 3 is
                // selected. If the user is on floor 2, or outdoors with a null floor, the map
                // stays as it is.
                setCurrentFloor(currentFloor).getOrThrow()
            }
            // Only indoor coordinates carry a floor with a buildingId; an outdoor position leaves
            // building and floor null in the start info.
            val building = if (currentLocation is Coordinate.Indoor) {
                baseIndoorMapController.findBuilding(currentLocation.floor.buildingId).getOrThrow()
            } else {
                null
            }
            val selectedMode = fentelinStateProperties.getSelectedMode().getOrThrow()
            val tilt = indoorMapDefaultConfigurationProvider.getDirectionsTilt().getOrThrow()
            // A missing campus throws here, and mapCatching turns it into a failed Result.
            val campus = mapState.selectedCampus?.let { IndoorMapModel.Mappers.toCampus(it) }
                ?: error("Current Campus cannot be null")
            // Unlike showDirection, no start coordinate is passed to compute the route.
            val overview = baseIndoorMapController
                .computeDirections(campus, placeDestinationSysId, selectedMode, tilt)
                .getOrThrow()
            // The camera is switched before the Routing state is stored, so a failure in
            // setRouting leaves the camera in Tracking.
            baseIndoorMapController.setCameraMode(CameraMode.Tracking).getOrThrow()
            val locationInfo = StartLocationInfo(LocationName.YourLocationName, building, currentFloor)
            fentelinStateProperties.setRouting(RouteResult.Overview(overview, locationInfo)).getOrThrow()
        }
    }

    /**
     * Returns the direction modes of the current route.
     */
    override suspend fun getRouteSteps(): Result<List<DirectionMode>> =
        fentelinStateProperties.getRouteDirections()

    /**
     * Returns the building the map is currently showing.
     */
    override suspend fun getBuilding(): Result<IndoorMapModel.IndoorMapBuilding> =
        baseIndoorMapController.getSelectedBuilding()

    /**
     * For example, stored index 0 leads to segment 1. On the last segment the out-of-range index
     * throws, runCatching returns a failure, and the index is unchanged.
     */
    override suspend fun viewNextDirectionSegment(): Result<Unit> = runCatching {
        val currentDirectionStepIndex = fentelinStateProperties.getStepIndex().getOrThrow()
        val newStepIndex = currentDirectionStepIndex + 1

        updateAndFocusNewDirectionSegment(newStepIndex)
    }

    /**
     * At index 0 the new index is -1, which throws at the list access and becomes a failure; there
     * is no wrap-around.
     */
    override suspend fun viewPreviousDirectionSegment(): Result<Unit> = runCatching {
        val currentDirectionStepIndex = fentelinStateProperties.getStepIndex().getOrThrow()
        val newStepIndex = currentDirectionStepIndex - 1

        updateAndFocusNewDirectionSegment(newStepIndex)
    }

    /**
     * Clears the map first, selects the start floor if needed and computes the route from the
     * given start coordinate. On success it adds a center-anchored start marker, draws the first
     * segment and stores a Previewing state.
     */
    override suspend fun showDirection(
        startLocation: StartLocation,
        destinationPlaceSysId: String
    ): Result<Unit> = ifStateIsReady { mapState ->
        endNavigation()
        // The start floor is selected only when it is not null and differs from the floor
        // currently selected on the map.
        if (mapState is ControllerState.Ready.WithFloor &&
            mapState.selectedFloor?.let { IndoorMapModel.Mappers.toFloor(it) } != startLocation.floor &&
            startLocation.floor != null
        ) {
            // For example, if the map shows floor 1 and the start is on floor 2, floor 2 is
            // selected. A null start floor leaves the map as it is.
            setCurrentFloor(startLocation.floor).getOrThrow()
        }
        val campus = mapState.selectedCampus?.let { IndoorMapModel.Mappers.toCampus(it) }
            ?: error("Current Campus cannot be null")
        baseIndoorMapController.computeDirectionsFrom(
            campus,
            destinationPlaceSysId,
            startLocation.coordinate,
            fentelinStateProperties.getSelectedMode().getOrThrow()
        ).mapCatching { overview ->
            baseIndoorMapController.addMapMarker(
                LocationRole.FentelinStartLocation,
                startLocation.coordinate,
                MarkerType.FentelinStartLocation,
                MarkerOptions2(
                    iconName = MarkerType.FentelinStartLocation.imageName,
                    iconScale = indoorMapDefaultConfigurationProvider.getTiltAngle().getOrThrow(),
                    iconAnchor = "center"
                ),
            ).getOrThrow()
            // A preview always opens on the first segment; an empty segment list throws here, and
            // mapCatching turns it into a failure.
            baseIndoorMapController.drawDirectionSegment(overview.segments[0]).getOrThrow()
            val locationInfo = StartLocationInfo(startLocation.name, startLocation.building, startLocation.floor)
            // Keeping startLocation in the Previewing state lets updateSelectedDirectionMode
            // compute the preview again later.
            fentelinStateProperties.setPreviewing(startLocation, overview, locationInfo).getOrThrow()
        }
    }

    /**
     * Returns the stored selected mode; the identity mapCatching only re-wraps the same Result.
     */
    override suspend fun getNextStep(): Result<DirectionMode> =
        fentelinStateProperties.getSelectedMode().mapCatching { it }

    /**
     * Floor and building come from the map's current selection, not from the user's position. Any
     * exception from these steps is returned as a failed Result through runCatching and getOrElse.
     */
    override suspend fun startNavigation(placeSysId: String): Result<Unit> = ifStateIsReady { mapState -> runCatching {
        val selectedMode = fentelinStateProperties.getSelectedMode().getOrThrow()
        val tilt = indoorMapDefaultConfigurationProvider.getDirectionsTilt().getOrThrow()
        val campus = mapState.selectedCampus?.let { IndoorMapModel.Mappers.toCampus(it) }
            ?: error("Current Campus cannot be null")
        val overview = baseIndoorMapController
            .computeDirections(campus, placeSysId, selectedMode, tilt)
            .getOrThrow()
        val floor = baseIndoorMapController.getSelectedFloor().getOrThrow()
        val building = baseIndoorMapController.getSelectedBuilding().getOrThrow()
        val locationInfo = StartLocationInfo(LocationName.YourLocationName, building, floor)
        // A failure of setNavigating stops before the camera switch and marker removal.
        fentelinStateProperties.setNavigating(RouteResult.Overview(overview, locationInfo)).getOrThrow()
        // Runs only after the Navigating state has been stored.
        baseIndoorMapController.setCameraMode(CameraMode.Tracking).getOrThrow()
        baseIndoorMapController.removeMapMarker(LocationRole.FentelinStartLocation)
        Result.successUnit()
        }.getOrElse { Result.failure(it) }
    }

    /**
     * Calls release first, which stops earlier tracking, cancels both location collectors and
     * centers on the user. It then restarts tracking, shows the indicator and launches the two
     * collectors in the given scope, so repeated calls leave one pair running.
     */
    override suspend fun startLocationTracking(
        locationProviderType: LocationModels,
        coroutineScope: CoroutineScope,
    ): Result<Unit> = runCatching {
        // stops any previous tracking and its observers before starting again
        release()
        indoorLocationManager.startTracking(locationProviderType, coroutineScope)
        baseIndoorMapController.showLocationIndicator()

        // update the user's position on the map whenever a new location arrives
        locationJob = indoorLocationManager.getLocationState()
            .onEach {
                // Idle emissions are ignored, and each Located value moves the location indicator.
                when (it) {
                    LocationProviderState.Idle -> {
                    }

                    is LocationProviderState.Located -> baseIndoorMapController.updateLocation(it.location)
                }
            }
            .launchIn(coroutineScope)
        // Each orientation change sets the map heading. A failed setHeading throws inside onEach,
        // which ends this collector.
        directionJob = indoorLocationManager.getStatusState()
            .onEach {
                when (it) {
                    LocationEvent.None -> {}
                    is LocationEvent.OrientationChanged -> baseIndoorMapController.setHeading(it.heading).getOrThrow()
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Clears the map only when the base state is Ready, and returns clearMap's Result.
     */
    override suspend fun endNavigation(): Result<Unit> = ifStateIsReady {
        baseIndoorMapController.clearMap()
    }

    /**
     * Every initialized state stores the new mode, but only Previewing also recomputes the route,
     * through showDirection with the stored start location and destination. Uninitialized throws,
     * which runCatching turns into a failure.
     */
    override suspend fun updateSelectedDirectionMode(directionMode: DirectionMode): Result<Unit> = runCatching {
        when (val state = fentelinStateProperties.getState().first()) {
            is FentelinState.Initialized.NoDirections,
            is FentelinState.Initialized.Directions.Navigating,
            is FentelinState.Initialized.Directions.Routing ->
                fentelinStateProperties.setDirectionMode(directionMode).getOrThrow()

            // the preview is computed again for the new direction mode
            is FentelinState.Initialized.Directions.Previewing -> {
                fentelinStateProperties.setDirectionMode(directionMode).getOrThrow()
                val startLocation = state.startLocation
                // The cast expects the preview destination to be a place point; any other
                // DirectionPoint throws, and the call fails.
                val destination = state.overview.destination as DirectionPoint.PlacePoint
                // A failed Result of showDirection fails this call.
                showDirection(startLocation, destination.place.sysId).getOrThrow()
            }

            is FentelinState.Uninitialized ->
                error("It is impossible to call this function while in an Init or Error State")
        }
    }

    /**
     * Centers on the user, cancels and clears both location collectors, and returns the Result of
     * stopTracking. floorStateJob and navigationUpdatesJob are left running.
     */
    fun release(): Result<Unit> {
        baseIndoorMapController.centerOnUser()

        locationJob?.cancel()
        locationJob = null
        directionJob?.cancel()
        directionJob = null
        return indoorLocationManager.stopTracking()
    }

    /**
     * Retrieves the floor that the map is currently focused on.
     */
    override suspend fun getFloor(): Result<IndoorMapModel.Floor> =
        baseIndoorMapController.getSelectedFloor()
}
