package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response body of the directions call: the route's segments in travel order.
 */
data class DirectionBody(
    @SerializedName("result") val result: List<SegmentEntity>?,
)
