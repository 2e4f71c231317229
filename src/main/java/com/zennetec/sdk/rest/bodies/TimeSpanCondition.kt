package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.utils.toEndOfDayMillis
import com.zennetec.sdk.utils.toStartOfDayMillis
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * A date range in epoch milliseconds; built from whole days it spans from the start of fromDate to
 * the end of toDate.
 */
data class TimeSpanCondition(
    @SerializedName("FromDate") val fromDate: Long,
    @SerializedName("ToDate") val toDate: Long
) {
    constructor(fromDate: LocalDate, toDate: LocalDate) :
        this(fromDate.toStartOfDayMillis(), toDate.toEndOfDayMillis())
}

fun TimeSpanCondition.startLocalDate(): LocalDate =
    Instant.ofEpochMilli(fromDate).atZone(ZoneId.systemDefault()).toLocalDate()

fun TimeSpanCondition.endLocalDate(): LocalDate =
    Instant.ofEpochMilli(toDate).atZone(ZoneId.systemDefault()).toLocalDate()
