/*
 * Gson model of one route segment: its floor and campus, start and end flags, neighbouring floors,
 * distance and timing values, and the ordered path coordinates.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * Fields with nullable types may be absent; nextConnector is typed Any?, so Gson fills it with
 * whatever JSON shape arrives.
 */
data class SegmentEntity(
    @SerializedName("floor") val floor: MapFloorEntity?,
    @SerializedName("campus") val campus: MapCampusEntity?,
    @SerializedName("is_start") val isStart: Boolean,
    @SerializedName("is_end") val isEnd: Boolean,
    @SerializedName("next_floor") val nextFloor: MapFloorEntity?,
    @SerializedName("previous_floor") val previousFloor: MapFloorEntity?,
    @SerializedName("next_connector") val nextConnector: Any?,
    @SerializedName("distance") val distance: Double,
    @SerializedName("duration") val duration: Double,
    @SerializedName("remaining_time") val remainingTime: Double,
    @SerializedName("path") val path: List<CoordinateEntity>
)
