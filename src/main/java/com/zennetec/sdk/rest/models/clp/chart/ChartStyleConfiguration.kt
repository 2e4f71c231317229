package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The style a report asks for: its titles, series colors and decimal precision. */
@Parcelize
data class ChartStyleConfiguration(
    @SerializedName("chartTitle")
    var chartTitle: String = "",
    @SerializedName("yAxisTitle")
    var yAxisTitle: String = "",
    @SerializedName("colors")
    var colors: List<String> = mutableListOf(),
    @SerializedName("decimalPrecision")
    var decimalPrecision: Int? = null,
) : Parcelable
