package com.zennetec.indoormap.data.model

/**
 * A layer drawn from raster tiles ("content_type": "raster_tiles").
 */
class RasterLayerEntity(sysId: String, contentType: String?) : LayerEntity(sysId, contentType)
