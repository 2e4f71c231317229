/*
 * Adapts an SDK indoor map controller to the app's IndoorMapController interface and keeps a
 * MapState in a StateFlow that starts as Loading. init resets the state to Loading and starts
 * observers on the SDK's campus, camera and selection flows. It then waits for the first load
 * event that is not Loading and publishes a Ready or Unavailable state. Click handlers and
 * observed events change the Ready state through updateReadyState, which copies it into a
 * MutableReadyState, applies a change and writes back a Full state; publishReadyState turns that
 * back into CampusOnly once no building or floors remain. Most public calls pass through
 * ifStateIsReady and wrap SDK results or exceptions in Result values.
 */
package app.indoormap.editstart

import android.graphics.Bitmap
import app.indoormap.click.MapClickEvent
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import app.container.ContainerType
import app.indoormap3.IndoorMapController
import app.indoormap3.IndoorMapException
import domain.Destination as DirectionDestination
import directions.DirectionMode
import directions.DirectionOverview
import directions.DirectionSegment
import directions.DirectionStepModel
import app.mapconfig.MapError
import indoor.IndoorLocation
import locationmodel.Orientation
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeoutOrNull
import location.IndoorLocationProvider
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import app.map.model.Coordinate
import app.map.model.LocationRole
import app.map.model.MapAttribution
import app.map.model.MapLegend
import app.map.model.NavigationData
import app.map.model.PlaceStyle
import mapstate.MapState
import indoormap.marker.MarkerType
import app.map.AuthResult as FollowUserMode
import app.map.MarkerOptions
import geometry.CartesianScreenCoordinate
import app.indoormap.IndoorMapController as SdkIndoorMapController
import ui.map.BuildingEvent
import ui.map.CampusEvent
import ui.map.ClickEvent
import ui.map.FloorEvent
import ui.map.LoadState
import ui.map.LocationEvent
import ui.map.NavigationEvent
import app.map.model.CameraPosition2 as CameraPosition
import domain.MapMarker
import domain.MapSelection
import domain.Route
import agnostic.PlaceStyleModel as SdkPlaceStyle

/**
 * Editable snapshot of a Ready.Full state that is built and written back only inside
 * updateReadyState; var fields hold the selection and the collections are made mutable so a block
 * can change them in place.
 */
private data class MutableReadyState(
    var currentCampus: MapSelection.Campus?,
    var currentBuilding: MapSelection.Building?,
    val selectedPlaces: MutableList<MapSelection.Place>,
    val floors: MutableList<MapSelection.Floor>,
    var floor: MapSelection.Floor?,
    val markers: MutableMap<LocationRole, MapMarker>,
) {
    companion object ReadyStateMapper {
        /**
         * Copies the lists and the marker map with toMutableList and toMutableMap, so in-place
         * edits do not go into the collections of the state being read.
         */
        fun fromReadyState(readyState: MapState.Ready.Full) = MutableReadyState(
            currentCampus = readyState.campus,
            currentBuilding = readyState.building,
            selectedPlaces = readyState.selectedPlaces.toMutableList(),
            floors = readyState.floors.toMutableList(),
            floor = readyState.floor,
            markers = readyState.markers.toMutableMap(),
        )

        /**
         * Always produces a Full state, even when the snapshot came from a CampusOnly state; only
         * publishReadyState turns it back into CampusOnly.
         */
        fun toReadyState(state: MutableReadyState) = MapState.Ready.Full(
            selectedPlaces = state.selectedPlaces,
            markers = state.markers,
            campus = state.currentCampus,
            building = state.currentBuilding,
            floors = state.floors,
            floor = state.floor,
        )
    }
}

/**
 * Heading, location updates, clearing the location and centering on the user go to the location
 * provider; the other map operations go to the SDK controller, and failures from click handling
 * are only logged.
 */
class IndoorMapControllerDelegate(
    private val sdkMapController: SdkIndoorMapController,
    private val indoorMapLogger: IndoorMapEventLogger,
    private val indoorLocationProvider: IndoorLocationProvider,
) : IndoorMapController {
    /**
     * Only this class writes the state, through value or emit, and every public Ready-dependent
     * call reads it.
     */
    private val mutableState: MutableStateFlow<MapState> = MutableStateFlow(MapState.Loading)
    /**
     * Returns the same flow object as mutableState, so reads through either name see the same
     * value.
     */
    override val state: MutableStateFlow<MapState>
        get() = mutableState

    // Falls back to the campus-only state once no building and no floors are left
    private fun publishReadyState() {
        // Example: a Full state with building = null and floors = [] becomes CampusOnly, while
        // building = null with two floors stays Full and nothing is written.
        val value = state.value
        if (value is MapState.Ready.Full &&
            value.building == null &&
            value.floors.isEmpty()
        ) {
            mutableState.value = value.toCampusOnly()
        }
    }

    override suspend fun start(): Result<Unit> {
        // An exception from the SDK call propagates to the caller instead of becoming a failure
        // Result.
        sdkMapController.start()
        return Result.success(Unit)
    }

    override suspend fun stop(): Result<Unit> {
        sdkMapController.stop()
        return Result.success(Unit)
    }

    /**
     * Errors go only to the event logger and never reach the caller of the click flow.
     */
    private fun reportError(error: Throwable) {
        indoorMapLogger.log(IndoorMapEvent.CameraClickFailure(error))
    }

    private suspend fun handleOnBuildingClick(building: MapSelection.Building) {
        // The camera move runs inside the update block, before the building is recorded, and the
        // write-back makes the state Full.
        sdkMapController.loadBuilding(building).onSuccess {
            updateReadyState { state ->
                sdkMapController.moveCamera(it)
                state.currentBuilding = building
            }
        }.onFailure {
            reportError(it)
        }
    }

    private suspend fun handleOnCampusClick(campus: MapSelection.Campus) {
        // Records the campus and clears the building, but publishReadyState is not called here, so
        // the result stays a Full state with a null building until a later building or floor
        // event.
        sdkMapController.loadCampus(campus).onSuccess {
            updateReadyState { state ->
                sdkMapController.moveCamera(it)
                state.currentCampus = campus
                state.currentBuilding = null
            }
        }.onFailure {
            reportError(it)
        }
    }

    private suspend fun handleOnPlaceClick(place: MapSelection.Place) {
        // findPlace gives a nullable camera value; null is logged as an error and the state is
        // left unchanged.
        sdkMapController.findPlace(place)?.let {
            // Used only for its Ready check and write-back; the block changes no field.
            updateReadyState { state ->
                sdkMapController.moveCamera(it)
            }
        } ?: reportError(NullPointerException("Could not retrieve local camera for given Place"))
    }

    private suspend fun <T> ifStateIsReady(ifStateReady: suspend (MapState.Ready) -> T): T {
        // first() on a StateFlow returns the current value at once, so this does not wait for a
        // later Ready state.
        val readyState = mutableState.first()

        return if (readyState is MapState.Ready) {
            ifStateReady(readyState)
        } else {
            TODO("what should we do here, log? do nothing? is it common to end up in this state?")
        }
    }

    private suspend fun updateReadyState(updateState: suspend (MutableReadyState) -> Unit) {
        // Reads the value once, and everything after that works on the copy made from it.
        val readyState = mutableState.value

        // Throws IllegalStateException while Loading or Unavailable, so every caller needs a Ready
        // state first.
        check(readyState is MapState.Ready) {
            "Cannot update a non Ready State"
        }

        // After the check only the two Ready subtypes remain; a CampusOnly state is widened to
        // Full before editing.
        val mutableReadyState = when (readyState) {
            is MapState.Ready.Full -> MutableReadyState.fromReadyState(readyState)
            is MapState.Ready.CampusOnly -> MutableReadyState.fromReadyState(readyState.toFullReadyState())
        }

        updateState(mutableReadyState)
        // Replaces the whole published state with the edited copy, as a Full state.
        mutableState.value = MutableReadyState.toReadyState(mutableReadyState)
    }

    /**
     * Removes the SDK marker currently stored under the key but leaves the map entry; placeMarker
     * overwrites that entry right after creating the new marker.
     */
    private suspend fun handleMarkerClick(mapMarkerKey: LocationRole) =
        updateReadyState { state ->
            state.markers[mapMarkerKey]?.let { sdkMapController.removeMarker(it) }
        }

    /**
     * The camera flow feeds this handler; every branch, Idle included, ends in publishReadyState.
     */
    private suspend fun onBuildingStateChange(buildingState: BuildingEvent) {
        when (buildingState) {
            is BuildingEvent.Entered -> updateReadyState { state -> state.currentBuilding = buildingState.building }
            is BuildingEvent.Exited -> updateReadyState { state ->
                if (state.currentBuilding == buildingState.building) {
                    state.currentBuilding = null
                }
            }
            is BuildingEvent.Cleared -> updateReadyState { state -> state.currentBuilding = null }
            is BuildingEvent.Idle -> Unit
        }
        publishReadyState()
    }

    /**
     * Sets the campus from the event and does not run publishReadyState.
     */
    private suspend fun onCampusStateChange(campusState: CampusEvent) =
        ifStateIsReady { updateReadyState { state -> state.currentCampus = campusState.campus } }

    private suspend fun onFloorStateChange(floorState: FloorEvent) {
        when (floorState) {
            is FloorEvent.Entered -> updateReadyState { state -> state.floor = floorState.floor }
            is FloorEvent.Exited -> updateReadyState { state ->
                if (state.floor == floorState.floor) {
                    state.floor = null
                }
            }
            is FloorEvent.Cleared -> updateReadyState { state ->
                state.floors.clear()
                state.floor = null
            }
            is FloorEvent.Idle -> Unit
        }
        publishReadyState()
    }

    private suspend fun emitIdleState() {
        // emit on a MutableStateFlow sets the value without suspending.
        mutableState.emit(MapState.Unavailable.Idle)
    }

    private suspend fun emitReadyState() {
        // Full needs both a selected building and at least one floor from the SDK; otherwise a
        // CampusOnly state is built. Both start with no selected places and no markers, so markers
        // tracked in an earlier state are not carried over.
        val state = if (sdkMapController.getSelectedBuilding() != null && sdkMapController.getFloors().isNotEmpty()) {
            MapState.Ready.Full(
                selectedPlaces = listOf(),
                markers = mapOf(),
                campus = sdkMapController.getCampus(),
                building = sdkMapController.getSelectedBuilding(),
                floors = sdkMapController.getFloors(),
                floor = sdkMapController.getFloor(),
            )
        } else {
            MapState.Ready.CampusOnly(
                campus = sdkMapController.getCampus(),
                selectedPlaces = listOf(),
                markers = mapOf(),
            )
        }

        mutableState.emit(state)
    }

    private fun setUpSdkStateObservers(coroutineScope: CoroutineScope) {
        // Events that arrive while the state is not Ready, such as during Loading after init, are
        // dropped rather than queued; each collector runs in the scope passed to init.
        sdkMapController.observeCampusState().onEach { if (mutableState.value is MapState.Ready) onCampusStateChange(it) }.launchIn(coroutineScope)
        sdkMapController.observeCamera().onEach { if (mutableState.value is MapState.Ready) onBuildingStateChange(it) }.launchIn(coroutineScope)
        sdkMapController.observeSelection().onEach { if (mutableState.value is MapState.Ready) onFloorStateChange(it) }.launchIn(coroutineScope)
    }

    /**
     * Throws IllegalArgumentException when the route has no from or to; startNavigation and
     * showDirection wrap the call in runCatching so this becomes a failure Result.
     */
    private fun Route.toDirectionResult(): DirectionOverview =
        DirectionOverview(
            mode = DirectionMode.fromSdk(mode),
            from = from?.let { DirectionDestination.fromSdk(it) } ?: throw IllegalArgumentException("FROM value cannot be null"),
            to = to?.let { DirectionDestination.fromSdk(it) } ?: throw IllegalArgumentException("TO value cannot be null"),
            segments = legs.map { DirectionSegment.fromSdk(it) },
            steps = steps.map { step ->
                var building: IndoorMapModel.IndoorMapBuilding? = null
                // Only steps whose floor carries a building id get a building; a failed lookup
                // leaves it null and the step is still built.
                step.floor?.buildingId?.let { buildingSysId ->
                    loadFloorById(buildingSysId).onSuccess { building = it }
                }
                DirectionStepModel.fromSdk(step, building)
            },
            totalDistanceInMeters = distance,
        )

    override suspend fun init(coroutineScope: CoroutineScope): Result<Unit> {
        // Resets to Loading before the observers start, so state events arriving during a repeated
        // init are skipped until a Ready state is published.
        mutableState.emit(MapState.Loading)
        setUpSdkStateObservers(coroutineScope)

        // Suspends until the SDK reports a load state other than Loading.
        val result = sdkMapController.observeEvents()
            .first { it != LoadState.Loading }

        when (result) {
            LoadState.Loaded -> emitReadyState()
            // first has already skipped Loading, so this branch is there to keep the when
            // exhaustive.
            LoadState.Loading -> emitIdleState()
            is LoadState.Failed -> emitIdleState()
        }

        // Only Failed becomes a failure; Loaded and the Idle fallback both return success.
        return if (result is LoadState.Failed) Result.failure(IndoorMapException.MapUnavailable) else Result.success(Unit)
    }

    override suspend fun getDirectionSteps(): Result<List<DirectionMode>> =
        Result.success(sdkMapController.getDirectionModes().map { sdkMode -> DirectionMode.fromSdk(sdkMode) })

    /**
     * Reads floors from the SDK, not from the floors list kept in the state.
     */
    override suspend fun getFloors(): Result<List<IndoorMapModel.Floor>> =
        ifStateIsReady { Result.success(sdkMapController.getFloors().map(IndoorMapModel.Mapper::toFloor)) }

    override suspend fun setFloor(floorId: String): Result<Unit> =
        ifStateIsReady {
            // Linear search by id; a missing id gives a failure and nothing is selected.
            val floor = sdkMapController.getFloors().firstOrNull { it.id == floorId }
            if (floor == null) {
                Result.failure(Throwable("Failed to set floor because floor does not exist"))
            } else {
                // The state's floor field is not set here; it changes only when the selection flow
                // reports an Entered event.
                sdkMapController.selectFloor(floor)
                Result.success(Unit)
            }
        }

    override suspend fun getCurrentFloor(): Result<IndoorMapModel.Floor> =
        ifStateIsReady {
            // A null floor from the SDK becomes MapUnavailable.
            sdkMapController.getFloor()?.let { Result.success(IndoorMapModel.Mapper.toFloor(it)) } ?: Result.failure(
                IndoorMapException.MapUnavailable,
            )
        }

    /**
     * The click handlers run inside onEach, once per event for each collector; events that
     * fromClickEvent maps to null are still handled but not emitted.
     */
    override fun registerForMapClickEvents(): Flow<MapClickEvent> =
        sdkMapController.observeMapClicks()
            .onEach { clickEvent ->
                when (clickEvent) {
                    is ClickEvent.Campus -> handleOnCampusClick(clickEvent.campus)
                    is ClickEvent.Building -> handleOnBuildingClick(clickEvent.building)
                    is ClickEvent.Place -> handleOnPlaceClick(clickEvent.place)
                    else -> Unit
                }
            }
            .mapNotNull { MapClickEvent.fromClickEvent(it) }

    /**
     * Each camera state from the SDK is mapped to a ContainerType.
     */
    override fun observeFloors(): Flow<ContainerType> =
        sdkMapController.cameraState.map { ContainerType.fromSdk(it) }

    /**
     * Only Entered events pass, so exits and clears produce no value.
     */
    override suspend fun observeSelectedPlace(): Flow<IndoorMapModel.Floor> =
        sdkMapController.observeSelection()
            .filterIsInstance<FloorEvent.Entered>()
            .map { IndoorMapModel.Mapper.toFloor(it.floor) }

    override suspend fun focusOnPlaceWithPadding(id: String, padding: List<Double>): Result<Unit> {
        // Both branches return success; a failed load is only logged, and on success the camera
        // moves with the given padding replacing the loaded one.
        return sdkMapController.loadPlace(id).fold(
            onSuccess = {
                updateReadyState {
                    sdkMapController.moveCamera(it.copy(padding = padding))
                }
                Result.success(Unit)
            },
            onFailure = {
                reportError(it)
                Result.success(Unit)
            },
        )
    }

    override suspend fun addImage(bitmapAndImageNamePair: Array<Pair<Bitmap, String>>): Result<Unit> =
        ifStateIsReady {
            // Stops at the first failing image; images added before it stay added.
            runCatching {
                bitmapAndImageNamePair.forEach { (bitmap, imageName) ->
                    sdkMapController.addImage(imageName, bitmap)
                }
            }
        }

    override suspend fun setPlaceColor(layerId: String, fillColor: String, fillOpacity: Double): Result<Unit> =
        ifStateIsReady {
            // The opacity is narrowed from Double to Float for the SDK style.
            sdkMapController.setPlaceStyle(
                layerId,
                SdkPlaceStyle(
                    fillColor = fillColor,
                    fillOpacity = fillOpacity.toFloat(),
                ),
            )
            Result.success(Unit)
        }

    override fun hideBuildings(buildingIds: List<String>): Result<Unit> {
        // Any exception from the SDK call becomes a failure; the returns inside fold leave the
        // function itself.
        runCatching {
            sdkMapController.showBuildings(buildingIds)
        }.fold(
            onSuccess = {
                return Result.success(Unit)
            },
            onFailure = { e ->
                return Result.failure(e)
            },
        )
    }

    override suspend fun deselectPlace(): Result<Unit> {
        // Always reports success once the SDK reset returns.
        sdkMapController.reset()

        return Result.success(Unit)
    }

    override suspend fun setHeading(indoorHeading: Orientation): Result<Unit> =
        runCatching {
            // The heading is narrowed to Float; exceptions from the provider become a failure.
            indoorLocationProvider.setHeading(indoorHeading.heading.toFloat())
        }

    override fun setFollowUserMode(followUserMode: FollowUserMode): Result<Unit> {
        sdkMapController.setFollowUserMode(followUserMode)
        return Result.success(Unit)
    }

    /**
     * An SDK failure is passed on as is, while a route that cannot be converted becomes a failure
     * through runCatching.
     */
    override suspend fun startNavigation(
        campus: IndoorMapModel.IndoorMapCampus,
        to: String,
        directionMode: DirectionMode,
        recomputeOnDistanceDelta: Double,
    ): Result<DirectionOverview> =
        sdkMapController.startNavigation(
            campus = IndoorMapModel.Mapper.toSdkCampus(campus),
            to = MapSelection.Place(sysId = to, marker = ""),
            mode = DirectionMode.toSdk(directionMode),
            recomputeOnDistanceDelta = recomputeOnDistanceDelta,
        ).fold(
            onSuccess = { runCatching { it.toDirectionResult() } },
            onFailure = { Result.failure(it) },
        )

    /**
     * Only RouteUpdated events pass; conversion is not wrapped here, so an exception from
     * toDirectionResult reaches the collector.
     */
    override suspend fun observeMapEvents(): Flow<NavigationData> =
        sdkMapController.observeNavigation()
            .filterIsInstance<NavigationEvent.RouteUpdated>()
            .map { NavigationData(it.route.toDirectionResult()) }

    override suspend fun updateLocation(indoorLocation: IndoorLocation): Result<Unit> =
        runCatching { indoorLocationProvider.updateLocation(indoorLocation.location) }

    /**
     * Same result handling as startNavigation, with findRoute and an explicit start coordinate.
     */
    override suspend fun showDirection(
        campus: IndoorMapModel.IndoorMapCampus,
        to: String,
        from: Coordinate,
        directionMode: DirectionMode,
    ): Result<DirectionOverview> =
        sdkMapController.findRoute(
            campus = IndoorMapModel.Mapper.toSdkCampus(campus),
            from = Coordinate.toSdk(from),
            to = MapSelection.Place(sysId = to, marker = ""),
            directionMode = DirectionMode.toSdk(directionMode),
        ).fold(
            onSuccess = { runCatching { it.toDirectionResult() } },
            onFailure = { Result.failure(it) },
        )

    override suspend fun restrictInteractionToCampus(campusId: String): Result<Unit> =
        ifStateIsReady {
            sdkMapController.selectCampus(campusId)
            Result.success(Unit)
        }

    /**
     * Only the provider's location is cleared; markers and state are left as they are.
     */
    override fun clearMap(): Result<Unit> {
        indoorLocationProvider.clearLocation()
        return Result.success(Unit)
    }

    override suspend fun getCurrentBuilding(): Result<IndoorMapModel.IndoorMapBuilding> =
        ifStateIsReady { readyState ->
            (readyState as? MapState.Ready.Full)?.building
                ?.let { IndoorMapModel.Mapper.toBuilding(it) }
                ?.let { Result.success(it) }
                ?: Result.failure(IndoorMapException.MapUnavailable)
        }

    /**
     * Order: remove the marker stored under the key, create the new one, then store it. Example:
     * placing twice under the same key leaves one marker on the map and one entry in the state.
     */
    override suspend fun placeMarker(
        mapMarkerKey: LocationRole,
        coordinate: Coordinate,
        markerType: MarkerType,
        markerOptions: MarkerOptions,
    ): Result<IndoorMapModel.IndoorMapMarker> = ifStateIsReady {
        handleMarkerClick(mapMarkerKey)
        val sdkMarker = sdkMapController.createMarker(
            coordinate = Coordinate.toSdk(coordinate),
            markerOptions =
                MarkerOptions(
                    iconName = markerType.getImageName(),
                    iconScale = markerOptions.iconScale,
                    iconAnchor = markerOptions.iconAnchor,
                ),
        )
        updateReadyState { state -> state.markers[mapMarkerKey] = sdkMarker }
        Result.success(IndoorMapModel.Mapper.toMarker(sdkMarker))
    }

    override suspend fun removePlaceStyle(placeId: String): Result<Unit> =
        ifStateIsReady {
            sdkMapController.removePlaceStyle(placeId)
            Result.success(Unit)
        }

    /**
     * remove returns the stored marker, which is then taken off the map; a missing key still
     * returns success.
     */
    override suspend fun removeMarker(mapMarkerKey: LocationRole): Result<Unit> =
        ifStateIsReady {
            updateReadyState { state ->
                state.markers.remove(mapMarkerKey)?.let { sdkMapController.removeMarker(it) }
            }
            Result.success(Unit)
        }

    override fun clearSelection(): Result<Unit> {
        // Hands the location provider to the SDK controller and always reports success.
        sdkMapController.setLocationProvider(indoorLocationProvider)
        return Result.success(Unit)
    }

    override suspend fun centerOnCoordinates(mapCoordinate: Coordinate): Result<Unit> {
        // Builds a camera position from the coordinate alone.
        sdkMapController.moveCamera(CameraPosition(coordinates = Coordinate.toSdk(mapCoordinate)))
        return Result.success(Unit)
    }

    override fun centerOnUser(): Result<Unit> {
        indoorLocationProvider.centerOnUser()
        return Result.success(Unit)
    }

    override fun screenToMapCoordinate(cartesianScreenCoordinate: CartesianScreenCoordinate): Result<MapClickEvent> {
        val pseudoClickEvent = sdkMapController.toMapCoordinate(
            cartesianScreenCoordinate.x,
            cartesianScreenCoordinate.y,
        )

        // Three outcomes: no SDK event or an event that fromClickEvent maps to null falls through
        // the elvis to IllegalStateException, InvalidClick gives MapLoading, and any other event
        // is returned as success.
        return pseudoClickEvent?.let {
            val potentialValidEvent = MapClickEvent.fromClickEvent(it)

            potentialValidEvent?.let {
                if (it is MapClickEvent.InvalidClick) {
                    return Result.failure(IndoorMapException.MapLoading)
                }
                return Result.success(it)
            }
        } ?: Result.failure(IllegalStateException("cannot get psuedo click event"))
    }

    override suspend fun focusOnDirectionSegment(directionSegment: DirectionSegment): Result<Unit> =
        runCatching {
            // A drawSegment failure is rethrown by getOrThrow and turned back into a failure by
            // runCatching, so the camera does not move.
            val camera = sdkMapController.drawSegment(DirectionSegment.toSdk(directionSegment)).getOrThrow()
            sdkMapController.moveCamera(camera)
        }

    override suspend fun getUserLocationCoordinate(): Result<Coordinate> =
        withTimeoutOrNull(TimeUnit.SECONDS.toMillis(5)) {
            Result.success(
                Coordinate.fromLocation(
                    sdkMapController
                        .observeLocation()
                        .filterIsInstance<LocationEvent.Update>()
                        .first()
                        .location,
                ),
            )
        } ?: Result.failure(IllegalStateException("no blue dot given by sdk"))

    override suspend fun getMapCoordinate(placeId: String): Result<Coordinate> {
        // A failed place load is thrown out of this function by getOrThrow, not returned as a
        // failure; a place without coordinates gives MissingCoordinates.
        val camera = sdkMapController.loadPlace(placeId).getOrThrow()
        return camera.coordinates?.let { Coordinate.fromSdk(it) }?.let { coordinate -> Result.success(coordinate) }
            ?: Result.failure(MapError.MissingCoordinates)
    }

    override fun loadFloorById(sysId: String): Result<IndoorMapModel.IndoorMapBuilding> {
        // Looks up a building by sys id; a missing building throws inside runCatching and so
        // becomes a failure Result.
        return runCatching {
            sdkMapController.findBuilding(sysId = sysId)?.let {
                IndoorMapModel.Mapper.toBuilding(it)
            } ?: throw Exception("Building with SysId: $sysId not found.")
        }
    }

    override suspend fun setPlaceStyles(placeStyleResult: Map<String, PlaceStyle>): Result<Unit> =
        ifStateIsReady {
            // Keys are kept and each style is converted to the SDK style on its own.
            sdkMapController.setPlaceStyles(placeStyleResult.mapValues { (_, placeStyle) -> PlaceStyle.toSdk(placeStyle) })
            Result.success(Unit)
        }

    override suspend fun setPlaceStyle(id: String, placeStyle: PlaceStyle): Result<Unit> =
        ifStateIsReady {
            sdkMapController.setPlaceStyle(id, PlaceStyle.toSdk(placeStyle))
            Result.success(Unit)
        }

    companion object {
        /**
         * Shared empty list returned by pause when the SDK gives no layers.
         */
        private val EMPTY_ITEMS = listOf<MapAttribution>()
    }

    override fun pause(): Result<List<MapAttribution>> =
        Result.success(sdkMapController.getLayers()?.map { MapAttribution.fromSdk(it) } ?: EMPTY_ITEMS)

    /**
     * Unlike pause, exceptions from the SDK become a failure Result.
     */
    override fun resume(): Result<List<MapLegend>> = runCatching {
        sdkMapController.getFloorPlans().map { MapLegend.fromSdk(it) }
    }
}
