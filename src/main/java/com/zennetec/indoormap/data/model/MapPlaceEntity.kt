package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * A place object; [marker] names the marker shown for it.
 */
class MapPlaceEntity(
    sysId: String,
    title: String?,
    @SerializedName("marker") val marker: String?,
) : MapObjectEntity(sysId, title)
