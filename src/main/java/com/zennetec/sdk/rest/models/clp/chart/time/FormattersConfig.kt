package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * How the values of a report are formatted: the x labels, the time frequency of the points, the
 * unit format ("{0}" stands for the number), the decimal precision, and whether y values are
 * durations.
 */
@Parcelize
data class FormattersConfig(
    @SerializedName("xLabels")
    var xLabels: List<String> = mutableListOf(),
    @SerializedName("frequency")
    var frequency: String? = null,
    @SerializedName("unitFormat")
    var unitFormat: String = "",
    @SerializedName("precision")
    var precision: Int = 0,
    @SerializedName("yAxisDuration")
    var yAxisDuration: Boolean = false,
) : Parcelable
