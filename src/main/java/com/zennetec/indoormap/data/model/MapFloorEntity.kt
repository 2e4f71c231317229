package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * A floor object; [buildingId] is the sys_id of its building.
 */
class MapFloorEntity(
    sysId: String,
    title: String?,
    @SerializedName("building_id") val buildingId: String?,
) : MapObjectEntity(sysId, title)
