package app.chart

import k4.e_2

/**
 * nowMetadata may be null when no metadata came with the data sets.
 */
internal data class NowChartData(
    val dataSetList: List<e_2<*>>,
    val nowMetadata: BaseMetadata?
)
