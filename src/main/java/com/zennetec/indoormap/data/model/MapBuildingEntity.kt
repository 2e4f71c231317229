package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * A building object with its floors; [defaultFloorId] is the floor shown when none was chosen.
 */
class MapBuildingEntity(
    sysId: String,
    title: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("floors") val floors: List<MapFloorEntity>?,
    @SerializedName("default_floor_id") val defaultFloorId: String?,
) : MapObjectEntity(sysId, title)
