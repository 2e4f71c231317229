/*
 * Chooses the data-set builder for a bar report and returns the data sets it builds. A `Stacked`
 * report goes to `BarReportDataBuilder` when `isRegularBar()` is true and to
 * `StackedBarDataBuilder` otherwise. Only the second builder is given `isSparkLine`. Every other
 * bar type gets an empty list.
 */
package app.chart.bar

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

class BarEntryProvider(private var barModel: BarReportModel, private val defaultBarColor: Int, private val highLightColor: Int, private val categoriesState: List<ChartCategory>) {

    fun buildEntries(
        isSparkLine: Boolean,
        zenmeTixEnabled: Boolean
    ): List<IDataSet<BarEntry>> {
        return when(barModel.barType) {
            // Both builders sit under the `Stacked` type, so `isRegularBar()` alone decides which
            // one runs.
            BarType.Stacked -> if(barModel.isRegularBar()) {
                BarReportDataBuilder(
                    barModel,
                    defaultBarColor,
                    highLightColor,
                    categoriesState
                ).buildDataSets(zenmeTixEnabled)
            } else {
                StackedBarDataBuilder(
                    barModel,
                    defaultBarColor,
                    highLightColor,
                    categoriesState, isSparkLine).buildDataSets(zenmeTixEnabled)
            }

            else -> mutableListOf()
        }
    }
}
