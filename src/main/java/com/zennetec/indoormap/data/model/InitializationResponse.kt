package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName
import org.maplibre.geojson.FeatureCollection

/**
 * What the map engine starts with: the icons of the view type and the features of every campus.
 */
data class InitializationResponse(
    @SerializedName("icons") val icons: List<IconEntity>?,
    @SerializedName("feature_collection") val featureCollection: FeatureCollection?,
)
