/*
 * Loads one building of a campus from the map repository and keeps its floors. It draws one floor
 * at a time on the venue view and publishes each state change to a flow that observers read.
 * initialize must succeed before selectFloor or toGeoCoordinates can work, because it fills
 * building and floors and show sets the shown floor. A failed initialize publishes Failed to the
 * flow. Most other interface calls return success without doing anything. The two repository
 * extensions at the end turn floor and place records into the model and view types.
 */
package app.indoormap.view

import app.indoormap3.IndoorMapInitializer
import app.map.model.Coordinate
import app.map.model.MapAttribution
import app.map.model.MapLegend
import com.zennetec.indoormap.data.model.MapFloorEntity
import com.zennetec.indoormap.repository.MapRepository
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import editlocation.domain.state.EditLocationState
import geometry.CartesianScreenCoordinate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import locationmodels.LocationProviderType
import mapstate.IndoorMapState
import org.maplibre.geojson.Point

/**
 * Drives an [IndoorMapView]'s map for a map template (the start-location screen's): on initialize
 * it loads the building the template centres on from the instance's map repository and shows the
 * template's floor (else the building's default one) with its places; another floor can be
 * selected, and a screen position is turned into a coordinate on the shown floor.
 */
internal class IndoorMapViewController(
    private val mapView: VenueMapView,
    private val mapRepository: MapRepository,
    private val template: IndoorMapTemplateModel.Template?,
) : IndoorMapInitializer {

    /**
     * Holds Empty until the first show or failure.
     */
    private val state = MutableStateFlow<IndoorMapState.Feature.Initialization>(EditLocationState.Empty)
    private var campusSysId: String? = null
    private var building: IndoorMapModel.IndoorMapBuilding? = null
    private var floors: List<IndoorMapModel.Floor> = emptyList()
    private var floor: IndoorMapModel.Floor? = null

    override suspend fun initialize(): Result<Unit> = runCatching {
        // A later call returns success without loading again.
        if (building != null) return@runCatching
        // A missing template throws here; runCatching catches it, and the failure is published as
        // Failed.
        val template = checkNotNull(template) { "No map template to show" }
        // centerOnSysId is used first, and customMapId only when it is null.
        val campus = mapRepository.getCampus(null, template.centerOnSysId ?: template.customMapId).getOrThrow()
        campusSysId = campus.selection.sysId
        // Only the first building is used. An empty campus throws NoSuchElementException, and
        // initialize fails.
        val buildingData = campus.buildings.first()
        building = IndoorMapModel.IndoorMapBuilding(buildingData.selection.sysId, buildingData.selection.title, buildingData.selection.address)
        // One repository call per floor, run in turn in the building's order.
        floors = buildingData.floors.map { mapRepository.floorOf(it.sysId, campusSysId) }
        // The template's floor is shown, else the building's default floor, else the first floor.
        // For example, with template floor f9 missing from the list and default floor f1 present,
        // f1 is shown.
        show(floors.firstOrNull { it.sysId == template.floor?.sysId } ?: floors.firstOrNull { it.sysId == buildingData.defaultFloor?.sysId } ?: floors.first())
    }.onFailure { state.value = EditLocationState.Failed(it) }

    /**
     * The given scope and template are ignored; the constructor's template is loaded.
     */
    override suspend fun loadTemplate(
        coroutineScope: CoroutineScope,
        indoorMapTemplateModel: IndoorMapTemplateModel.MapTemplateModel,
    ): Result<Unit> = initialize()

    /**
     * A null or unknown id fails and leaves the shown floor unchanged.
     */
    override suspend fun selectFloor(floorSysId: String?): Result<Unit> = runCatching {
        show(checkNotNull(floors.firstOrNull { it.sysId == floorSysId }) { "No floor $floorSysId in the building" })
    }

    /**
     * Places are fetched and drawn before floor and state change, so a failed fetch leaves both on
     * the previous floor.
     */
    private suspend fun show(shown: IndoorMapModel.Floor) {
        mapView.showFloor(shown.name, mapRepository.placesOn(shown.sysId))
        floor = shown
        state.value = EditLocationState.Loaded.InBuilding.Located(checkNotNull(building), shown, floors)
    }

    override suspend fun startLocationTracking(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope,
    ): Result<Unit> =
        Result.failure(UnsupportedOperationException("Location tracking is not available on this map view"))

    override suspend fun release(): Result<Unit> = Result.success(Unit)

    override fun suspend(): Result<Unit> = Result.success(Unit)

    /**
     * A StateFlow, so each collector first receives the current state.
     */
    override fun observeState(): Flow<IndoorMapState.Feature.Initialization> = state

    /**
     * Fails while no floor has been shown.
     */
    override fun toGeoCoordinates(cartesianCoordinates: CartesianScreenCoordinate): Result<Coordinate> = runCatching {
        val shown = checkNotNull(floor) { "The map shows no floor" }
        val (x, y) = mapView.fromScreen(cartesianCoordinates.x, cartesianCoordinates.y)
        Coordinate.IndoorCoordinate(shown, y, x)
    }

    override fun selectCampus(sysId: String): Result<Unit> = Result.success(Unit)

    override fun reset(): Result<Unit> = Result.success(Unit)

    override fun attributionData(): Result<List<MapAttribution>> = Result.success(emptyList())

    /** The venue's map carries no legend. */
    override fun legendData(): Result<List<MapLegend>> = Result.success(emptyList())
}

/** A floor of the instance's map, named, in its building and campus. */
internal suspend fun MapRepository.floorOf(sysId: String, campusSysId: String?): IndoorMapModel.Floor {
    // A null result gives an empty title. A null result, or a result that is not a MapFloorEntity,
    // also gives a null building id.
    val entity = getObject(null, sysId, "Floor").getOrThrow().result
    return IndoorMapModel.Floor(sysId, entity?.title.orEmpty(), (entity as? MapFloorEntity)?.buildingId, campusSysId)
}

/** The places the instance's map holds on a floor, as the map view draws them. */
internal suspend fun MapRepository.placesOn(floorSysId: String): List<VenueMapView.Place> =
    getFloor(null, floorSysId).getOrThrow().result?.featureCollection?.features().orEmpty().mapNotNull { feature ->
        val point = feature.geometry() as? Point ?: return@mapNotNull null
        // Features without Point geometry were skipped above. Each place is built from the
        // feature's sys_id and title string properties and the point's longitude and latitude.
        VenueMapView.Place(feature.getStringProperty("sys_id"), feature.getStringProperty("title"), point.longitude(), point.latitude())
    }
