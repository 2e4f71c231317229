package com.zennetec.indoormap.data.model

/**
 * A layer drawn from GeoJSON features ("content_type": "geojson").
 */
class GeojsonLayerEntity(sysId: String, contentType: String?) : LayerEntity(sysId, contentType)
