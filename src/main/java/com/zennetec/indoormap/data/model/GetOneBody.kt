package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response body of the get_one call: one map object, typed by its "object_class".
 */
data class GetOneBody(
    @SerializedName("result") val result: MapObjectEntity?,
)
