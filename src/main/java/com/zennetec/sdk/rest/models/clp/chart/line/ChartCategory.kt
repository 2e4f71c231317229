package com.zennetec.sdk.rest.models.clp.chart.line

/**
 * One series (line, bar group or pie slice) of a chart as its legend shows it: the index of its
 * data set, its title and label, its color, whether it is shown, and the index of the result it
 * comes from.
 */
data class ChartCategory @JvmOverloads constructor(
    val dataSetIndex: Int,
    val title: String?,
    val label: String?,
    val color: String?,
    var checked: Boolean = true,
    val resultIndex: Int = 0
)
