package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName
import domain.CampusSection
import org.maplibre.geojson.FeatureCollection

/**
 * A campus object with its buildings, sections, icons and campus-level features.
 */
class MapCampusEntity(
    sysId: String,
    title: String?,
    @SerializedName("buildings") val buildings: List<MapBuildingEntity>?,
    @SerializedName("sections") val sections: List<CampusSection>?,
    @SerializedName("icons") val icons: List<IconEntity>?,
    @SerializedName("feature_collection") val featureCollection: FeatureCollection?,
) : MapObjectEntity(sysId, title)
