package com.zennetec.sdk.rest.models.clp.chart

/**
 * A bar or pie slice point: [xIndex] is the position of its data point in the report,
 * [xInitial] its x position on the chart, [xLabel] the category shown for it and [color] the
 * color it is drawn with.
 */
class BarDataSeriesEntry(
    val xIndex: Int,
    seriesIndex: Int,
    val xInitial: String,
    val xLabel: String,
    yValue: String,
    label: String,
    override val color: Int,
) : DataSeriesEntry(
    dataSetIndex = seriesIndex,
    rawXValue = xLabel,
    xValue = xInitial,
    yValue = yValue,
    label = label,
    color = color,
) {
    override val xDisplayValue: String
        get() = xLabel
}
