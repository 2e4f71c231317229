package com.zennetec.sdk.rest.models.clp.chart

/**
 * One point of a chart series, kept as the data of a chart entry: the index of its data set, the
 * raw and the formatted x value, the y value as the report gives it, and the key of its series.
 */
open class DataSeriesEntry @JvmOverloads constructor(
    val dataSetIndex: Int,
    val rawXValue: String = "",
    val xValue: String,
    val yValue: String,
    val label: String,
    open val color: Int? = null,
) {
    /** The key of the series in the report's seriesConfig. */
    val dataSetKey: String
        get() = label

    /** The x value as shown to the user. */
    open val xDisplayValue: String
        get() = xValue

    /** True when the point carries a y value. */
    fun isNotEmpty(): Boolean = yValue.isNotEmpty()
}
