package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * A map object as the server sends it; "object_class" selects the subtype (Campus, Building,
 * Place or Floor).
 */
abstract class MapObjectEntity(
    @SerializedName("sys_id") val sysId: String,
    @SerializedName("title") val title: String?,
)
