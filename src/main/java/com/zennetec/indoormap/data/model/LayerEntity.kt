package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * A map layer of a floor; "content_type" selects the subtype ("raster_tiles" or "geojson").
 */
abstract class LayerEntity(
    @SerializedName("sys_id") val sysId: String,
    @SerializedName("content_type") val contentType: String?,
)
