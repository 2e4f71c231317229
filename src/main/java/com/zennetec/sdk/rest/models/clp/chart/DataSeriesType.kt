package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName

/** How a time series is drawn. */
enum class DataSeriesType {
    @SerializedName("line")
    Line,
    @SerializedName("spline")
    Spline,
    @SerializedName("stepLine")
    StepLine,
}
