package util

import com.zennetec.indoormap.data.model.CameraEntity
import domain.MapSelection
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point

/**
 * Reads map-engine values out of GeoJSON features, whose "sys_id" property names the map object.
 */
object FeatureCollectionFactory {

    /**
     * The camera target for a point [feature] on [floor]; a feature that is not a point has its
     * first coordinate taken from its bounding box, or 0,0 without one.
     */
    fun toCameraEntity(feature: Feature, floor: MapSelection.Floor?): CameraEntity {
        val sysId = feature.properties()?.get(SYS_ID)?.takeUnless { it.isJsonNull }?.asString
        val point = feature.geometry() as? Point
        val latitude = point?.latitude() ?: feature.bbox()?.south() ?: 0.0
        val longitude = point?.longitude() ?: feature.bbox()?.west() ?: 0.0
        return CameraEntity(sysId, latitude, longitude, floor)
    }

    /**
     * The "elevation" property of the feature whose sys_id is [sysId]; 0 when there is no such
     * feature or it has no elevation.
     */
    fun getElevation(featureCollection: FeatureCollection?, sysId: String?): Double {
        if (featureCollection == null || sysId == null) return 0.0
        val feature = featureCollection.features()?.firstOrNull { feature ->
            feature.properties()?.get(SYS_ID)?.takeUnless { it.isJsonNull }?.asString == sysId
        } ?: return 0.0
        val elevation = feature.properties()?.get(ELEVATION)
        return if (elevation == null || elevation.isJsonNull) 0.0 else elevation.asDouble
    }

    private const val SYS_ID = "sys_id"
    private const val ELEVATION = "elevation"
}
