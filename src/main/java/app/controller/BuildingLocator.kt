/*
 * Picks the campus and building a map view should treat as selected from GeoJSON features, using
 * their object_class, sys_id, title, address and entering_zoom properties. Both selectors walk the
 * collection once and turn Campus or Building features into MapSelection values. They test each
 * feature's outer polygon ring against the center with the ray-casting containsPoint.
 * selectFeatures also filters by zoom and visible bounds before choosing, and no state is held
 * between calls.
 */
package app.controller

import domain.MapSelection
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Polygon

object BuildingLocator {
    /**
     * Tests if two LatLngBounds intersect.
     */
    private fun intersects(bound1: LatLngBounds, bound2: LatLngBounds): Boolean =
        (bound1.intersect(bound2) != null)

    // True if the property exists and holds a non-null JSON value
    private fun hasProperty(feature: Feature?, fieldKey: String): Boolean {
        val properties = feature?.properties()
        // A null feature or null properties falls through the safe calls to false.
        return (properties?.has(fieldKey) == true) && (properties?.get(fieldKey)?.isJsonNull == false)
    }

    /**
     * Returns null unless object_class is Building and sys_id is present; title and address may
     * each be null, so a building can carry only its sys_id.
     */
    private fun toBuildingMarker(feature: Feature): MapSelection.Building? =
        if (isBuilding(feature)) {
            val sysId = getSysId(feature) ?: return null
            val title = feature.properties()?.takeIf { hasProperty(feature, "title") }
                ?.get("title")
                ?.asString

            val address = feature.properties()?.let {
                if (hasProperty(feature, "address")) it.get("address")?.asString else null
            }

            return MapSelection.Building(
                sysId = sysId,
                title = title,
                address = address
            )
        } else {
            return null
        }

    /**
     * Uses the same gate as toBuildingMarker, but for object_class Campus; a campus has no
     * address.
     */
    private fun toCampusMarker(feature: Feature): MapSelection.Campus? =
        if (isCampus(feature)) {
            val sysId = getSysId(feature) ?: return null
            val title = feature.properties()
                ?.takeIf { hasProperty(feature, "title") }
                ?.get("title")
                ?.asString

            return MapSelection.Campus(
                sysId = sysId,
                title = title
            )
        } else {
            return null
        }

    /**
     * Called for polygon geometry only (see selectFeatures), so the cast holds.
     */
    private fun Feature.toBounds(): LatLngBounds =
        LatLngBounds.Builder()
            .includes(
                (geometry() as Polygon?)
                    ?.coordinates()
                    ?.get(0)
                    ?.map { point ->
                        LatLng(
                            point.latitude(),
                            point.longitude()
                        )
                    }
                    ?: emptyList()
            )
            .build()

    // Converts the outer ring of the polygon to LatLng points
    private fun Polygon.polygonToLatLngs(): List<LatLng> =
        this.coordinates()[0]
            .let { coords -> coords.map { LatLng(it.latitude(), it.longitude()) } }

    /**
     * isBuilding and isCampus compare this value with ==, so matching is case-sensitive and a
     * feature is at most one of the two.
     */
    private fun Feature?.getObjectClass(): String? =
        (this?.properties()?.takeIf { hasProperty(this, "object_class") }
            ?.get("object_class")
            ?.asString)

    /**
     * Check if feature ist marked as a building.
     */
    fun isBuilding(feature: Feature?): Boolean =
        feature.getObjectClass()?.let { it == "Building" } ?: false

    /**
     * Check if feature ist marked as a campus.
     */
    fun isCampus(feature: Feature?): Boolean =
        feature.getObjectClass()?.let { it == "Campus" } ?: false

    /**
     * Like title or address, sys_id is checked with hasProperty, so a JSON null value yields null.
     */
    fun getSysId(feature: Feature): String? =
        feature.properties()?.takeIf { hasProperty(feature, "sys_id") }?.get("sys_id")?.asString

    /**
     * Test if a point is within a polygon.
     */
    // uses ray-casting algorithm
    fun containsPoint(point: LatLng, polygon: List<LatLng>): Boolean {
        var c = false
        // j trails i by one vertex and starts at the last, so each pass tests the edge between
        // neighbours and the first pass tests the closing edge; an empty polygon skips the loop
        // and gives false.
        var j = polygon.size - 1

        val lat = point.latitude
        val lng = point.longitude

        for (i in polygon.indices) {
            val firstLat = polygon[i].latitude
            val firstLng = polygon[i].longitude
            val secondLat = polygon[j].latitude
            val secondLng = polygon[j].longitude

            // The edge must straddle the point's longitude, which also keeps secondLng - firstLng
            // nonzero, and the crossing counts only when the edge's latitude there lies above the
            // point. Example: with corners (lat, lng) (0,0), (0,2), (2,2), (2,0) and point (1,1),
            // one straddling edge crosses at latitude 0 and is not counted, the other crosses at
            // 2, so c flips once and the point is inside.
            if (((firstLng > lng) != (secondLng > lng)) &&
                (lat < (secondLat - firstLat) * (lng - firstLng) / (secondLng - firstLng) + firstLat)
            ) {
                c = !c
            }

            j = i
        }

        return c
    }

    data class Result(
        val selectedCampus: MapSelection.Campus?,
        val selectedBuilding: MapSelection.Building?
    )

    /**
     * Select the campus or building whose polygon contains the center.
     */
    fun selectFeaturesAtCenter(
        featureCollection: FeatureCollection?,
        center: LatLng
    ): Result {
        /**
         * Both are overwritten on each match, so the last matching feature in collection order
         * decides each field, even when its conversion returns null.
         */
        var selectedCampus: MapSelection.Campus? = null
        var selectedBuilding: MapSelection.Building? = null

        /**
         * A null collection gives an empty Result. The is Polygon? test also passes a null
         * geometry, which the safe cast then drops. No zoom or bounds filtering happens here.
         */
        featureCollection
            ?.features()
            ?.forEach { feature ->
                if (feature.geometry() is Polygon?) {
                    (feature.geometry() as Polygon?)?.let { polygon ->
                        if (containsPoint(center, polygon.polygonToLatLngs())) {
                            if (isBuilding(feature)) {
                                selectedBuilding = toBuildingMarker(feature)
                            } else if (isCampus(feature)) {
                                selectedCampus = toCampusMarker(feature)
                            }
                        }
                    }
                }
            }

        return Result(selectedCampus, selectedBuilding)
    }

    /**
     * Select campus or building to be displayed based on zoom level, map bounds and whether the center lies within a feature.
     * If building ids are given, only those buildings can be selected.
     */
    fun selectFeatures(
        featureCollection: FeatureCollection?,
        allowEnterInBuildingIds: List<String>?,
        center: LatLng,
        bounds: LatLngBounds,
        zoom: Double
    ): Result {
        // The UserIsInside lists hold features whose ring contains center, and the MapIsInside
        // lists hold those whose bounding box overlaps bounds. Both keep collection order, which
        // settles ties below.
        val campusesUserIsInside = mutableListOf<MapSelection.Campus>()
        val campusesMapIsInside = mutableListOf<MapSelection.Campus>()
        val buildingsUserIsInside = mutableListOf<MapSelection.Building>()
        val buildingsMapIsInside = mutableListOf<MapSelection.Building>()

        featureCollection
            ?.features()
            ?.forEach { feature ->
                // Skip point features
                if (feature.geometry()?.type() == "Point") {
                    return@forEach
                }

                val enteringZoom: Double? =
                    if (hasProperty(feature, "entering_zoom") && feature.properties()
                            ?.get("entering_zoom") != null
                    )
                        feature.properties()?.get("entering_zoom")?.asDouble
                    else
                        null

                // Example: entering_zoom 17 keeps the feature at zoom 17 and skips it at 16.5.
                // Without the property the feature is kept only above 15, so 15.0 skips and 15.1
                // keeps.
                if (enteringZoom == null) {
                    // No "entering_zoom" property present
                    if (zoom <= 15) {
                        // Skip by default up to zoom 15
                        return@forEach
                    }
                } else if (enteringZoom > zoom) {
                    // Skip when zoom is below the specified value
                    return@forEach
                }

                val campus = toCampusMarker(feature)
                val building = toBuildingMarker(feature)

                // Only Campus or Building features with a sys_id get past this point, and at most
                // one of the two values is non-null.
                if (campus == null && building == null) {
                    return@forEach
                }

                // Bounds are built only for buildings or campuses with polygon geometry.
                val featureBounds: LatLngBounds? =
                    (feature.geometry() as? Polygon)?.let { feature.toBounds() }

                // Only a plain Polygon gets bounds, so other geometry types such as MultiPolygon
                // never count as in view.
                if (featureBounds != null && intersects(bounds, featureBounds)) {
                    campus?.let { campusesMapIsInside.add(it) }
                    building?.let { buildingsMapIsInside.add(it) }
                }

                // Containment uses the exact ring, not the box, so a center in a box corner
                // outside the polygon does not count.
                val polygonLatLngs = feature.geometry()?.let {
                    it as? Polygon
                }?.polygonToLatLngs()

                if (polygonLatLngs != null) {
                    if (containsPoint(center, polygonLatLngs)) {
                        // Collect features whose polygon contains the center
                        campus?.let { campusesUserIsInside.add(it) }
                        building?.let { buildingsUserIsInside.add(it) }
                    }
                }
            }

        // A single campus in view is taken directly. With several, the first one containing center
        // wins, otherwise the first in view. With none in view the result is null, even if a
        // campus contains center.
        val selectedCampus: MapSelection.Campus? =
            if (campusesMapIsInside.size == 1) {
                campusesMapIsInside.first()
            } else if (campusesMapIsInside.size > 1) {
                if (campusesUserIsInside.count() > 0) {
                    campusesUserIsInside[0]
                } else {
                    campusesMapIsInside[0]
                }
            } else {
                null
            }

        // Filtering buildings before counting keeps disallowed ones from making the choice
        // ambiguous: with A allowed and B not, both in view, A is chosen even when center lies in
        // B. A null list allows all buildings; an empty list removes every building.
        if (allowEnterInBuildingIds != null) {
            buildingsMapIsInside.removeIf { !allowEnterInBuildingIds.contains(it.sysId) }
            buildingsUserIsInside.removeIf { !allowEnterInBuildingIds.contains(it.sysId) }
        }

        // Applies the same rule as for campuses, on the filtered lists.
        val selectedBuilding: MapSelection.Building? =
            if (buildingsMapIsInside.size == 1) {
                buildingsMapIsInside.first()
            } else if (buildingsMapIsInside.size > 1) {
                if (buildingsUserIsInside.count() > 0) {
                    buildingsUserIsInside[0]
                } else {
                    buildingsMapIsInside[0]
                }
            } else {
                null
            }

        return Result(selectedCampus, selectedBuilding)
    }
}
