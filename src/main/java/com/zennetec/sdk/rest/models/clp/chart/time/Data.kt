package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One point of a score series: [x] is the time in milliseconds, [y] the value, [valueFormatted]
 * the value as the instance formats it for display.
 */
@Parcelize
data class Data(
    @SerializedName("x")
    val x: Long = 0L,
    @SerializedName("y")
    val y: Double = 0.0,
    @SerializedName("valueFormatted")
    val valueFormatted: String = "",
) : Parcelable
