/*
 * Base fragment for the Now charts that links a chart view to a BaseChartViewModel shared through
 * the parent fragment. On view creation it reads the visualization id from its arguments and
 * starts the view model observing it. It then subscribes to two streams: the selected point, which
 * is pushed into the chart highlight, and the visualization data, which flows through
 * bindChartData and then updateChart. Subclasses supply the chart, say whether it is stacked and
 * extend the binding step. The restore-zoom helpers are opt-in for bar and line charts.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.chart2.ChartSelectedPoint
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.card.MaterialCardView
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.utils.ViewUtils
import javax.inject.Inject
import app.resources2.LayoutIds
import app.model.ThemeColors
import app.chart.BaseChartViewModel
import app.chart.ChartAnalyticsTracker
import app.chart.ChartCallback
import app.chart.NowChartData

abstract class BasicNowChartFragment<T : Chart<*>> : SafeArgsDaggerFragment(), ChartCallback {

    abstract val chart: T

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var dataVisualizationAppseeEventTracker: ChartAnalyticsTracker

    @Inject
    lateinit var isDark: LiveData<Boolean>

    lateinit var viewModel: BaseChartViewModel

    abstract fun isStackedChart(): Boolean

    /**
     * Reads false until setupViewModel has run, and also when the view model's flag or its value
     * is null.
     */
    val isAccessibleMode: Boolean
        get() = if (::viewModel.isInitialized) viewModel.zenmeTixEnabled?.value ?: false else false

    open fun setupViewModel(savedInstanceState: Bundle?) {
        // Scoping the view model to the parent fragment lets fragments under the same parent share
        // one selection and category state. This throws when there is no parent fragment.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(BaseChartViewModel::class.java)
        getSafeArguments().getString("VisualizationId")?.let(viewModel::observeVisualization)

        viewModel.chartState?.apply {
            getPointLiveData().observe(viewLifecycleOwner) { pair: Pair<Entry?, Highlight?>? ->
                val point = ChartSelectedPoint(entry = pair?.first, h = pair?.second)
                onPointSelected(point)
            }
        }

        // Data whose second element is null is ignored. Animation is requested only when the chart
        // holds no data yet and the fragment is not being restored, so a recreated view does not
        // replay it.
        viewModel.visualizationLiveData.observe(viewLifecycleOwner) { visualizationData ->
            visualizationData?.second?.let { nowChartData ->
                bindChartData(nowChartData, chart.data == null && savedInstanceState == null)
                updateChart(nowChartData)
            }
        }
    }

    open fun bindChartData(nowChartData: NowChartData, toAnimate: Boolean) {
        bindChartListener()
        dataVisualizationAppseeEventTracker.trackScreenOpen(nowChartData)
    }

    /**
     * Runs after bindChartData, so the highlight kept in the chart state can be mapped onto the
     * new data. The stored selection is reapplied only if the highlight still resolves to an entry
     * in that data.
     */
    open fun updateChart(nowChartData: NowChartData){
        chart.invalidate()

        viewModel.chartState?.apply {
            val pair = getPointLiveData().value
            val highlight = pair?.second
            if (pair != null && chart.data != null && highlight != null) {
                val entry = chart.data.getEntryForHighlight(highlight)
                if (entry != null) {
                    onValueSelected(entry, highlight)
                    onPointSelected(ChartSelectedPoint(entry = pair.first, h = pair.second))
                }
            }

            nowChartData.nowMetadata?.categories?.let {
                // Non-stacked charts get an empty category list, which clears any categories held
                // in the chart state.
                val categories = if (isStackedChart()){
                    it
                } else {
                    listOf()
                }

                setCategories(categories)
            }
        }

    }

    open fun bindChartListener(){
        // The chart state object itself receives the chart's selection callbacks. Nothing is
        // registered when chartState is null.
        viewModel.chartState?.apply {
            chart.setOnChartValueSelectedListener(this)
        }
    }

    /**
     * Needs themeColorsLiveData to hold a value when called. Visibility is re-evaluated on every
     * draw of the chart's view tree, so the button follows pinch zoom without extra listeners.
     */
    fun styleRestoreZoomButton(
        restoreZoomButtonLayout: MaterialCardView,
        restoreZoomButton: View,
        chart: BarLineChartBase<*>
    ) {
        restoreZoomButtonLayout.setCardBackgroundColor(ColorStateList.valueOf(themeColorsLiveData.value!!.cardBackgroundColor))
        restoreZoomButton.backgroundTintList = ColorStateList.valueOf(themeColorsLiveData.value!!.dialogBackgroundColor)
        restoreZoomButtonLayout.setOnClickListener { resetZoom(chart, it) }
        chart.viewTreeObserver.addOnDrawListener { updateRestoreZoomButtonVisibility(chart, restoreZoomButtonLayout) }
    }

    private fun updateRestoreZoomButtonVisibility(base: BarLineChartBase<*>, view: MaterialCardView) {
        // Hidden when fully zoomed out and shown while zoomed in.
        if (base.isFullyZoomedOut){
            ViewUtils.hide(view)
        } else {
            ViewUtils.show(view)
        }
    }

    private fun resetZoom(base: BarLineChartBase<*>, view: View) {
        base.zoomAndCenterAnimated(
            /* scaleX = */ 0f,
            /* scaleY = */ 0f,
            /* xValue = */ 0f,
            /* yValue = */ 0f,
            /* axis = */ YAxis.AxisDependency.LEFT,
            /* durationMillis = */ 500,
        )
    }

    override fun onPointSelected(selectedPoint: ChartSelectedPoint?) {
        chart.highlightValue(selectedPoint?.h)
    }

    override fun onCategoriesChanged(newCategories: List<ChartCategory>?) {
        viewModel.onCategoryStateChanged(newCategories)
    }

    /**
     * Returns null when the fragment has no context. categoryIndex is not used here.
     */
    override fun createFilter(categoryIndex: Int, color: Int, title: String?, isLineVisible: Boolean): BaseChartFilter? {
        return context?.run {
            VisualizationChipFilter(this, color, title.orEmpty(), isLineVisible, LayoutIds.iconRes, themeColorsLiveData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chart.setNoDataText("")
        // Runs after the view exists, so the observers can be bound to viewLifecycleOwner.
        setupViewModel(savedInstanceState)
    }

    companion object {
        private val TAG = BasicNowChartFragment::class.java.simpleName
    }
}
