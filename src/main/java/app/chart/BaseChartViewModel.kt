/*
 * Builds chart data for one visualization at a time and publishes it, paired with its source,
 * through visualizationLiveData. observeVisualization sets currentId and attaches a forever
 * observer to the repository's live data for that id. Each emitted Visualization is built into
 * NowChartData on the computation dispatcher, using the current category states. Category changes
 * are written back to the repository-held chart state and trigger an immediate rebuild. If a build
 * fails, an error Visualization is posted to the repository live data for the current id. Because
 * observeForever has no lifecycle, the observer is detached in onCleared and whenever the id
 * changes.
 */
package app.chart

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.lang.R
import com.zennetec.mobilesky.repository.VisualizationRepository
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ZenmeTixRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import app.chart2.ChartSelectedPoint
import app.resources2.AppDispatchers
import app.resources2.OfflineModeManager
import zenmetix.ChartDescriber
import talronor.PerformanceTraceReporter
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.offline.OfflineTransitionFeatureConditionHelper

/**
 * View model that builds the chart data of an observed visualization.
 */
class BaseChartViewModel @Inject constructor(
    offlineModeTracker: OfflineModeManager,
    appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker?>,
    serverPropertiesRepo: Provider<ServerPropertiesPreferences?>,
    performanceTraceRepository: PerformanceTraceReporter,
    private val dataVisualizationRepository: VisualizationRepository,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    connectivityHelper: NetworkConnectivityMonitor,
    private val coroutineDispatchers: AppDispatchers,
    private val zenmeTixPreferences: Provider<ZenmeTixRepo>,
    private val zenmeTixHelper: ChartDescriber,
) : ViewModel() {

    /**
     * Created once with the server-provided x-axis threshold, which is null when the preferences
     * provider returns null.
     */
    private val chartDataBuilder =
            ChartPresenter(serverPropertiesRepo.get()?.dataVisualizationXAxisThreshold)
    val zenmeTixEnabled: MutableLiveData<Boolean>?
            get() = zenmeTixPreferences.get()?.accessibilityLiveData

    /**
     * Set only by observeVisualization; while it is null, chartState is null and no rebuild or
     * observer removal happens.
     */
    private var currentId: String? = null
    val legendItems: List<String>
        get() = chartDataBuilder.getCategoryNames()

    val chartState: ChartViewModel?
        get() = dataVisualizationRepository.getOrCreateChartState(
                currentId ?: return null
        )
    /**
     * Refreshed after each successful build of the same visualization; it keeps its last value
     * when a build fails.
     */
    var valueFormatter: NowValueFormatter? = null
        private set

    private val currentCategories
        get() = chartState?.getCategoriesLiveData()?.value

    val visualizationLiveData = MutableLiveData<Pair<Visualization, NowChartData?>>()
    /**
     * Publishes with postValue because the result comes from a background coroutine; categories
     * default to empty when no chart state exists.
     */
    private val visualizationObserver =
        Observer<Visualization> { visualization: Visualization ->
            viewModelScope.launch(coroutineDispatchers.computationContext) {
                val pair = buildChartData(visualization, currentCategories.orEmpty())
                visualizationLiveData.postValue(visualization to pair)
            }
        }

    /**
     * Returns true if the point that was just selected corresponds to a category that is not
     * currently checked.
     */
    fun hasUncheckedCategoryAt(selectedPoint: ChartSelectedPoint?): Boolean {
        // Matches a category whose dataSetIndex equals the first column's height and whose title
        // equals its description. The result is true only if such a category exists and is
        // unchecked, so no match or a non-list payload gives false.
        val isUnchecked =
            currentCategories?.firstOrNull { category: ChartCategory ->
                //Finding the category that matches the selected point
                val list = selectedPoint?.entry?.data as? List<ChartColumnConfig>
                list?.firstOrNull()?.let {
                    (it.height == category.dataSetIndex
                            && it.description == category.title)
                } == true
            }?.checked == false
        return isUnchecked
    }

    /**
     * Update category states in corresponding ViewModel.
     */
    fun onCategoryStateChanged(categories: List<ChartCategory>?) {
        // Stores a copy of the new list in the chart state first, so later observer-driven
        // rebuilds use it as well.
        categories?.let { chartState?.setCategories(it.toList()) }

        //Rebuild the chart data with the new categories
        currentId?.let { currentId ->
            dataVisualizationRepository.getOrCreateVisualizationLiveData(currentId)?.value?.also { visualization ->
                viewModelScope.launch(coroutineDispatchers.computationContext) {
                    // Uses the incoming categories directly, even when null, rather than rereading
                    // the chart state. The result is then set on the main thread instead of
                    // posted.
                    val chartData = buildChartData(visualization, categories)
                    withContext(Dispatchers.Main) {
                        visualizationLiveData.value = visualization to chartData
                    }
                }
            }
        }
    }

    fun updateChartHeader(uiChartHeaderModel: UiChartHeaderModel) {
        dataVisualizationRepository.setChartHeader(uiChartHeaderModel)
    }

    fun buildChartData(
        parentVisualization: Visualization,
        categories: List<ChartCategory>?
    ): NowChartData? {
        // Any builder exception is caught. An error Visualization keeps the same metadata, data
        // and colors plus a string resource, is posted for the current id, the exception is
        // logged, and null is returned.
        val chartData = try {
            chartDataBuilder.buildResult(parentVisualization, categories)
        } catch (e: java.lang.Exception) {
            val errorVisualization = Visualization(
                currentId.orEmpty(),
                parentVisualization.metadata,
                parentVisualization.data,
                parentVisualization.colors,
                R.string.common_err_content_couldnt_be_displayed
            )
            // Post the error state into the live data
            findVisualization(currentId.orEmpty()).postValue(errorVisualization)
            Logger.e(e)
            return null
        }
        valueFormatter =
            chartDataBuilder.getFormat(parentVisualization)
        return chartData
    }

    override fun onCleared() {
        super.onCleared()
        removeVisualizationObserver()
    }

    fun removeVisualizationObserver() {
        currentId?.let { findVisualization(it).removeObserver(visualizationObserver) }
    }

    fun observeVisualization(id: String) {
        // Detaches from the previous id's live data first, so only one visualization feeds this
        // view model.
        removeVisualizationObserver()
        currentId = id
        val visualizationLiveData = findVisualization(id)
        visualizationLiveData.removeObserver(visualizationObserver)
        visualizationLiveData.observeForever(visualizationObserver)
    }

    private fun findVisualization(id: String): MutableLiveData<Visualization> {
        return dataVisualizationRepository.getOrCreateVisualizationLiveData(id)
    }

    /**
     * Computed once and then reused; an empty result is not kept as final, so later calls try
     * again until a description is produced.
     */
    private var talkbackDescription = ""

    fun getTalkbackContentDescription(context: Context, visualization: Visualization): String {
        if (talkbackDescription.isEmpty()) {
            // Reads the latest built chart data, not the passed visualization's data; when none
            // exists yet, the chart types return an empty string.
            val chartData = visualizationLiveData.value?.second
            talkbackDescription = when (visualization.type) {
                VisualizationType.VERTICAL_BAR -> {
                    chartData ?: return ""
                    zenmeTixHelper.describeBarChart(context, chartData)
                }
                VisualizationType.SPLINE,
                VisualizationType.LINE,
                VisualizationType.STEP,
                VisualizationType.SINGLE_SCORE -> {
                    chartData ?: return ""
                    zenmeTixHelper.describeLineChart(context, chartData)
                }
                VisualizationType.DONUT,
                VisualizationType.PIE -> {
                    chartData ?: return ""
                    zenmeTixHelper.describePieChart(context, chartData)
                }
                VisualizationType.UNKNOWN -> ""
            }
            Logger.d("getTalkbackContentDescription: $talkbackDescription")
        }
        return talkbackDescription
    }
}
