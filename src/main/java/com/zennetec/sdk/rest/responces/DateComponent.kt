package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/** A calendar day (month 1 to 12). */
data class DateComponent(
    @SerializedName("Year") val year: Int,
    @SerializedName("Month") val month: Int,
    @SerializedName("Day") val day: Int,
)
