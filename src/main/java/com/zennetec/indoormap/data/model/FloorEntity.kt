package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName
import org.maplibre.geojson.FeatureCollection

/**
 * A floor's map content: its features and the layers drawn for it.
 */
data class FloorEntity(
    @SerializedName("feature_collection") val featureCollection: FeatureCollection,
    @SerializedName("layers") val layers: List<LayerEntity>?,
)
