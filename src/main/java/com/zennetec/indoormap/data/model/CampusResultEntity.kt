package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response body of the campus call.
 */
data class CampusResultEntity(
    @SerializedName("result") val result: MapCampusEntity,
)
