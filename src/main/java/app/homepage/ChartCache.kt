/*
 * Keeps chart items per ALP id in the async parcel cache, under "chart_data_" followed by the id.
 * Each map is wrapped in an AlpChartsReportsWrapper; load and getChartItems read it back, and save
 * overwrites it.
 */
package app.homepage

import com.zennetec.mobilesky.ui.homepage.AlpChartsReportsWrapper
import com.zennetec.mobilesky.utils.AsyncParcelCache
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import timber.log.Timber

/**
 * Cache that stores and loads chart items per ALP id.
 */
class ChartCache @javax.inject.Inject constructor(private val parcelBox: AsyncParcelCache) {

    private fun keyFor(alpId: String): String = "chart_data_$alpId"

    fun clear() {
        parcelBox.remove("chart_data_")
    }

    fun load(alpId: String): AlpChartsReportsWrapper? {
        return try {
            parcelBox[keyFor(alpId)] as AlpChartsReportsWrapper?
        } catch (e: Exception) {
            Timber.e(e)
            parcelBox.evict(keyFor(alpId))
            null
        }
    }

    // provide just the map if needed
    fun getChartItems(alpId: String): Map<String, ChartItem>? {
        return load(alpId)?.chartItems
    }

    fun save(alpId: String, chartItemsByChartId: Map<String, ChartItem>) {
        val wrapper = AlpChartsReportsWrapper()
        wrapper.chartItems = chartItemsByChartId
        parcelBox.put(keyFor(alpId), wrapper)
    }

    companion object
}
