/*
 * Pairs the MPAndroidChart data sets for one chart with optional metadata.
 */
package app.chart

import com.github.mikephil.charting.interfaces.datasets.IDataSet

data class NowChartData(
    val dataSetList: List<IDataSet<*>>,
    val nowMetadata: BaseMetadata?
)
