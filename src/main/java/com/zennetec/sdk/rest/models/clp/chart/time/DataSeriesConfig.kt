package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import kotlinx.parcelize.Parcelize

/**
 * The configuration of one series of a report: the column holding its y values, its label and
 * color (or a color per category in [colorMap]), how it is drawn, and the table, filter and
 * aggregate queries behind it for drilling down.
 */
@Parcelize
data class DataSeriesConfig(
    @SerializedName("y")
    var y: String = "",
    @SerializedName("label")
    var label: String = "",
    @SerializedName("color")
    var color: String = "",
    @SerializedName("colorMap")
    var colorMap: Map<String, String> = mutableMapOf(),
    @SerializedName("types")
    var types: List<DataSeriesType> = mutableListOf(),
    @SerializedName("tableName")
    var tableName: String = "",
    @SerializedName("filterQuery")
    var filterQuery: String = "",
    @SerializedName("aggregateFunction")
    var aggregateFunction: String = "",
    @SerializedName("aggregateQueries")
    var aggregateQueries: Map<String, String> = mutableMapOf(),
) : Parcelable
