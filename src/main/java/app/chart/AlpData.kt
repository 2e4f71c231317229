/*
 * Wraps an optional AlpFeeds response, exposes its lists with empty defaults, and turns
 * visualization items into keyed chart UI items. buildCharts fills a local map and then swaps it
 * into chartMap under lock, while the charts getter copies chartMap under the same lock, so a
 * reader gets either the old set or the complete new one. Equality, hashing and copy look only at
 * alpFeeds, so built charts never affect them. applyRefreshedItem hands a refreshed item to the
 * item feeds until one of them takes it.
 */
package app.chart

import app.model.ThemeColors
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.now_data_visualization.VisualizationMapper
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.clp.IconFeed
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.rest.responces.BadgeCountFeed
import javax.inject.Provider
import logging.Logger

class AlpData(val alpFeeds: AlpFeeds?) {
    var chartItems : Map<String, ChartItem>? = null
    /**
     * Stays null until buildCharts runs, and is read and written only while holding lock.
     */
    private var chartMap : Map<String, AlpVisualizationUiItem>? = null

    private val lock = Any()

    val badgeCountFeeds: List<BadgeCountFeed>
        get() = this.alpFeeds?.badgeCountFeeds.orEmpty()

    val cards: List<AlpCardModel>
        get() = this.alpFeeds?.cards.orEmpty()

    val charts: LinkedHashMap<String, AlpVisualizationUiItem>
        get() = synchronized(lock) {
            // Returns a new LinkedHashMap on every call, so callers can change it without touching
            // the stored map; its order is the iteration order of the visualizationsMap last
            // built.
            LinkedHashMap(chartMap.orEmpty())
        }

    val hiddenNavigationIds: List<String>
        get() = this.alpFeeds?.hiddenNavigationIds.orEmpty()

    val iconFeeds: List<IconFeed>
        get() = this.alpFeeds?.iconFeeds.orEmpty()

    val itemFeeds: List<ItemFeed>
        get() = this.alpFeeds?.itemFeeds.orEmpty()

    fun copy(): AlpData {
        // Only the feeds are cloned, so the copy's charts is empty until buildCharts is called on
        // it.
        return AlpData(this.alpFeeds?.clone())
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlpData) return false
        // Two instances with different built charts still compare equal if their feeds are equal.
        if (alpFeeds != other.alpFeeds) return false
        return true
    }

    override fun hashCode(): Int {
        return alpFeeds?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AlpData(alpFeeds=$alpFeeds)"
    }

    // A visualization whose chart data cannot be built gets an error item instead
    fun buildCharts(
        visualizationsMap: Map<String, VisualizationItem>,
        themeColors: Provider<ThemeColors>,
        xAxisThreshold: Int?)
    {
        val tempChartMap = LinkedHashMap<String, AlpVisualizationUiItem>()
        for ((key, value) in visualizationsMap) {
            // Worked out before the try so the error item also carries the category type.
            val categoryType = VisualizationUtils.getFieldType(value.visualization)

            val presenter = ChartPresenter(xAxisThreshold)
            // SINGLE_SCORE entries go through VisualizationMapper and yield only score data; every
            // other type goes through the presenter and yields only chart data, and the other half
            // of the pair is null.
            val (chartData, scoreData) = try {
                if (value.visualization.type == VisualizationType.SINGLE_SCORE) {
                    Pair<NowChartData?, SingleScoreData?>(null, VisualizationMapper(themeColors).buildVisualizationModel(value.visualization))
                } else {
                    Pair(presenter.buildResult(value.visualization, null), null)
                }
            } catch (e: Exception) {
                // On any exception the entry still gets an item, with null chart data, no category
                // names, no score data and a generic error string resource in place of the backend
                // message.
                tempChartMap[key] = AlpVisualizationUiItem(
                    value.chartMetadata,
                    value.visualization.type,
                    null,
                    emptyList(),
                    R.string.common_err_content_couldnt_be_displayed,
                    value.headerTitle,
                    value.metricLabel,
                    value.visualization.metadata,
                    presenter.getFormat(value.visualization),
                    value.visualization.data
                        ?.resultList
                        ?.firstOrNull()
                        ?.response
                        ?.metadata
                        ?.format
                        ?.unitFormat ?: "{0}",
                    null,
                    presenter.getCategories(),
                    categoryType,
                )
                Logger.logError(e)
                // Skips the success item below, so one failing visualization does not stop the
                // remaining ones from being built.
                continue
            }

            // Here the error slot carries the visualization's own beErrorMessage, and the unit
            // format falls back to "{0}" when any link of the result chain is missing.
            tempChartMap[key] = AlpVisualizationUiItem(
                value.chartMetadata,
                value.visualization.type,
                chartData,
                presenter.getCategoryNames(),
                value.visualization.beErrorMessage,
                value.headerTitle,
                value.metricLabel,
                value.visualization.metadata,
                presenter.getFormat(value.visualization),
                value.visualization.data
                    ?.resultList
                    ?.firstOrNull()
                    ?.response
                    ?.metadata
                    ?.format
                    ?.unitFormat ?: "{0}",
                scoreData,
                presenter.getCategories(),
                categoryType,
            )
        }
        // An empty visualizationsMap leaves an empty map here, not null.
        synchronized(lock) {
            chartMap = tempChartMap
        }
    }

    fun applyRefreshedItem(refreshedItem: RefreshedItem?): Boolean {
        // any stops at the first feed whose updateRefreshItem returns true, so later feeds are not
        // offered the item; the result is false when the feeds or the item are null or no feed
        // accepts it.
        return this.alpFeeds?.itemFeeds?.any { feed ->
            feed.updateRefreshItem(refreshedItem ?: return@any false)
        } ?: false
    }
}
