package com.zennetec.indoormap.repository

import com.zennetec.indoormap.data.model.CameraEntity
import com.zennetec.indoormap.data.model.FloorEntity
import com.zennetec.indoormap.data.model.IconEntity
import com.zennetec.indoormap.data.model.InitializationResponse
import com.zennetec.indoormap.data.model.LayerEntity
import domain.BuildingData
import domain.Campus
import domain.CampusSection
import domain.Leg
import domain.MapMarker
import domain.MapSelection
import app.map.model.PlaceStyle
import domain.Route
import indoor.IndoorLocation
import app.map.AuthResult
import app.map.DirectionMarker
import app.map.DirectionOptions
import app.navigation.NavigationSession
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import util.FeatureCollectionFactory

/**
 * Stores the current mutable map session state.
 *
 * This store is responsible for:
 * - campus data cached by campus sysId
 * - building data cached by building sysId and floor data cached by floor sysId
 * - the remembered selected floor of each building
 * - markers and place styles of the current map session
 */
class MapStore {
    var campusOverride: MapSelection.Campus? = null

    val campusesById = mutableMapOf<String, Campus>()
    val buildingsById = mutableMapOf<String, BuildingData>()
    private val floorSelectionsByBuilding = mutableMapOf<String, FloorSelection>()

    var selectedCampus: MapSelection.Campus? = null

    var selectedBuilding: MapSelection.Building? = null
    var previousBuilding: MapSelection.Building? = null

    var pendingFloorId: String? = null
    var initialization: InitializationResponse? = null
    var routeState: Route? = null
    var layerSettings: DirectionOptions? = null

    var zoomLevel: Double? = null

    var mapLayers: MutableList<DirectionMarker> = mutableListOf()

    var mapMode: AuthResult = AuthResult.Failed
    val placeStyles = mutableMapOf<String, PlaceStyle>()

    val mapMarkers = mutableListOf<MapMarker>()

    private val floorEntitiesById = mutableMapOf<String, FloorEntity>()

    /**
     * Read-only view over the live map, so later putFloorEntity calls show through it.
     */
    val floorEntities: Map<String, FloorEntity>
        get() = floorEntitiesById

    var campusSysId: String? = null
        /**
         * Writable only through selectCampusSysId.
         */
        private set
    var mapCamera: NavigationSession? = null
    var mapSettings: IndoorLocation? = null
    var floorIds: List<String>? = null
    var viewTypeId: String? = null

    /**
     * Stores the given campus sysId.
     */
    fun selectCampusSysId(sysId: String) {
        campusSysId = sysId
    }

    /**
     * Removes the cached style information for a place.
     */
    fun removePlaceStyle(
        placeId: String,
    ) {
        placeStyles.remove(placeId)
    }

    /**
     * Returns floors available for the currently selected building.
     */
    fun getSelectedBuildingFloors(): List<MapSelection.Floor> {
        val currentBuilding = selectedBuilding ?: return emptyList()
        val buildingId = currentBuilding.sysId ?: return emptyList()
        return buildingsById[buildingId]?.floors.orEmpty()
    }

    /**
     * Returns the floors of the given building.
     */
    fun getFloorsOfBuilding(buildingSysId: String): List<MapSelection.Floor> {
        return buildingsById[buildingSysId]?.floors.orEmpty()
    }

    /**
     * Returns icon definitions for the selected campus when available.
     */
    fun getIcons(): List<IconEntity> {
        // Once a campus is selected, an icon list missing from the cache yields an empty list, not
        // the initialization icons.
        val currentCampus = selectedCampus
        if (currentCampus != null) {
            return campusesById[currentCampus.sysId]?.icons.orEmpty()
        }

        return initialization?.icons.orEmpty()
    }

    /**
     * Returns the camera/focus entity for the given place if found.
     */
    fun getCameraForPlace(placeSysId: String): CameraEntity? {
        // Searches every cached floor first and returns the first match in map iteration order, so
        // a floor hit takes precedence over a campus feature with the same sysId.
        floorEntitiesById.forEach { (floorSysId, floorEntity) ->
            val feature = findPointFeatureBySysId(
                features = floorEntity.featureCollection.features(),
                sysId = placeSysId
            )
            if (feature != null) {
                return FeatureCollectionFactory.toCameraEntity(feature, findFloorById(floorSysId))
            }
        }

        val campusFeature = findPointFeatureBySysId(
            features = getCampusFeatureCollection().features(),
            sysId = placeSysId
        )

        // A campus-level match has no floor, so the camera entity is built with a null floor.
        return campusFeature?.let { FeatureCollectionFactory.toCameraEntity(it, null) }
    }

    /**
     * Adds or replaces styling information for a place.
     */
    fun putPlaceStyle(
        placeId: String,
        placeStyle: PlaceStyle,
    ) {
        placeStyles[placeId] = placeStyle
    }

    /**
     * Adds or replaces styling information for multiple places.
     */
    fun putPlaceStyles(
        placeStyles: Map<String, PlaceStyle>,
    ) {
        // Merges into the existing styles; places absent from the argument keep their current
        // style.
        placeStyles.forEach { (key, value) ->
            this.placeStyles[key] = value
        }
    }

    /**
     * Adds a marker to the current session state.
     */
    fun addMarker(mapMarker: MapMarker) {
        // Duplicates are not checked; the same id can be added more than once.
        mapMarkers.add(mapMarker)
    }

    /**
     * Removes every marker with the same id as the given marker.
     */
    fun removeMarker(mapMarker: MapMarker) {
        // Matches by id, so any duplicate markers added with the same id are all removed.
        mapMarkers.removeIf { currentMarker -> currentMarker.id == mapMarker.id }
    }

    /**
     * Returns the elevation assigned to the given building.
     */
    fun getBuildingElevation(buildingId: String?): Double {
        return FeatureCollectionFactory.getElevation(getInitializationFeatureCollection(), buildingId)
    }

    /**
     * Returns the elevation that applies to the current segment.
     */
    fun getSegmentElevation(segmentEntity: Leg): Double {
        // Building elevation takes precedence; the campus is used only for segments without a
        // building.
        if (segmentEntity.building != null) {
            return getBuildingElevation(segmentEntity.building.sysId)
        }

        return FeatureCollectionFactory.getElevation(getInitializationFeatureCollection(), segmentEntity.campus?.sysId)
    }

    /**
     * Returns the currently active floor for the selected building.
     */
    fun resolveCurrentFloor(): MapSelection.Floor? {
        // With no building selected, or a building without a sysId, there is no current floor and
        // no pending floor is consumed.
        val currentBuilding = selectedBuilding ?: return null
        val buildingId = currentBuilding.sysId ?: return null
        val floorsFromCurrentBuilding = getSelectedBuildingFloors()
        val pendingFloor = pendingFloorId

        // A pending floor wins only if it belongs to the selected building. Otherwise it stays
        // pending until a building that owns it is selected.
        val floor = if (pendingFloor != null && floorsFromCurrentBuilding.any { it.sysId == pendingFloor }) {
            findFloorBySysId(pendingFloor).also {
                // Cleared once consumed, so later calls fall back to the remembered or default
                // floor.
                pendingFloorId = null
            }
        } else {
            // Falls back to the building's default floor when nothing has been remembered for it
            // yet.
            floorSelectionsByBuilding[buildingId]?.floor ?: buildingsById[buildingId]?.defaultFloor
        }

        // Updates only an existing selection entry and never creates one; buildings with no entry
        // from rememberFloor keep none.
        floorSelectionsByBuilding[buildingId]?.floor = floor
        return floor
    }

    /**
     * Remembers the active floor for the floor's parent building.
     */
    fun rememberFloor(floor: MapSelection.Floor?) {
        if (floor == null) {
            return
        }

        // Floors of buildings not yet cached cannot be remembered and are silently ignored.
        val buildingId = findBuildingIdForFloor(floor.sysId) ?: return

        // An existing FloorSelection object is updated in place instead of being replaced.
        if (floorSelectionsByBuilding.containsKey(buildingId)) {
            floorSelectionsByBuilding[buildingId]?.floor = floor
        } else {
            floorSelectionsByBuilding[buildingId] = FloorSelection(floor)
        }
    }

    /**
     * Finds a floor of the selected building by its sysId.
     */
    fun findFloorBySysId(floorSysId: String): MapSelection.Floor? {
        // Searches only the selected building; use findFloorById to look across all cached
        // buildings.
        return getSelectedBuildingFloors().firstOrNull { it.sysId == floorSysId }
    }

    /**
     * Returns markers relevant to the currently active floor.
     */
    fun getMarkersOnCurrentFloor(): List<MapMarker> {
        // Markers without a floor show on every floor. Because resolveCurrentFloor runs per
        // marker, the first call may consume pendingFloorId.
        return mapMarkers.filter { marker ->
            marker.selection.floor?.sysId == null
                    || marker.selection.floor.sysId == resolveCurrentFloor()?.sysId
        }
    }

    /**
     * Returns active floor features, or an empty feature collection.
     */
    fun getCurrentFeatureCollection(): FeatureCollection {
        val currentFloorId = resolveCurrentFloor()?.sysId
        return if (currentFloorId != null) {
            // A current floor whose entity is not cached yet yields an empty collection rather
            // than null.
            floorEntitiesById[currentFloorId]?.featureCollection ?: FeatureCollection.fromFeatures(emptyList())
        } else {
            FeatureCollection.fromFeatures(emptyList())
        }
    }

    /**
     * Returns the feature collection of the initialization response.
     */
    fun getInitializationFeatureCollection(): FeatureCollection? {
        return initialization?.featureCollection
    }

    /**
     * Finds a cached floor by id across all loaded building-floor lists.
     */
    fun findFloorById(floorSysId: String): MapSelection.Floor? {
        // Returns the first match across buildings; if two buildings share a floor sysId, map
        // iteration order decides which wins.
        buildingsById.values.forEach { building ->
            building.floors.forEach { floor ->
                if (floor.sysId == floorSysId) {
                    return floor
                }
            }
        }

        return null
    }

    /**
     * Finds a point feature by the original map sysId inside a feature collection.
     */
    private fun findPointFeatureBySysId(
        features: List<Feature>?,
        sysId: String?,
    ): Feature? {
        // Only features with Point geometry match; polygons or lines that carry the same sys_id
        // are skipped. A null feature list yields null.
        return features?.firstOrNull { feature ->
            val geometry = feature.geometry()
            // The sys_id is read as a string from the feature properties. Features without it have
            // a null id and can match only a null sysId.
            val featureSysId = feature.properties()?.get("sys_id")?.asString

            geometry is Point && featureSysId == sysId
        }
    }

    /**
     * Returns the id of the building that contains the given floor id.
     */
    fun findBuildingIdForFloor(floorId: String): String? {
        buildingsById.forEach { (buildingId, cachedBuilding) ->
            if (cachedBuilding.floors.any { it.sysId == floorId }) {
                return buildingId
            }
        }

        return null
    }

    /**
     * Returns all layers available for the active floor.
     */
    fun getCurrentFloorLayers(): List<LayerEntity> {
        return resolveCurrentFloor()?.sysId?.let { floorEntitiesById[it]?.layers }.orEmpty()
    }

    /**
     * Returns the feature collection of the selected campus, or an empty one.
     */
    fun getCampusFeatureCollection(): FeatureCollection {
        val sysId = selectedCampus?.sysId

        if (sysId != null) {
            campusesById[sysId]?.featureCollection?.let {
                return it
            }
        }

        return FeatureCollection.fromFeatures(emptyList())
    }

    /**
     * Returns section definitions for the selected campus when available.
     */
    fun getCampusSections(): List<CampusSection> {
        val sysId = selectedCampus?.sysId ?: return emptyList()
        return campusesById[sysId]?.sections.orEmpty()
    }

    /**
     * Returns the selection of a cached building by its sysId.
     */
    fun getBuilding(
        buildingSysId: String,
    ): MapSelection.Building? {
        return buildingsById[buildingSysId]?.selection
    }

    /**
     * Caches campus-level map data together with its buildings.
     */
    fun putCampus(
        campus: Campus,
    ) {
        // Buildings are cached alongside the campus, replacing any entries with the same sysId.
        campusesById[campus.selection.sysId] = campus

        campus.buildings.forEach { building ->
            putBuilding(building)
        }
    }

    /**
     * Caches building-level map data.
     */
    fun putBuilding(
        building: BuildingData,
    ) {
        // Replaces an earlier entry with the same sysId; the remembered floor selection for it is
        // kept.
        buildingsById[building.selection.sysId] = building
    }

    /**
     * Caches floor-level map data by floor id.
     */
    fun putFloorEntity(
        floorId: String,
        floorResponse: FloorEntity,
    ) {
        // Keyed by the given id, not by anything inside the entity, so the caller must pass the
        // matching floor sysId.
        floorEntitiesById[floorId] = floorResponse
    }
}
