package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/** The number of calendar items of each day of a range. */
data class DailyItemsCountsResponse(
    @SerializedName("DailyItemsCounts") val dailyItemsCounts: List<DailyItemCounts> = emptyList(),
)
