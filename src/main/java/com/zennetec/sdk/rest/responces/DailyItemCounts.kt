package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * ServiceNow SDK data class for DailyItemCounts details
 */
data class DailyItemCounts(
        @SerializedName("DateComponents")
        val dateComponent: DateComponent,
        @SerializedName("Count")
        val count: Int
)
