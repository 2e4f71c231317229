/*
 * Shows a line chart for one visualization and keeps its highlight in step with the shared chart
 * state. updateChart sizes the header and reapplies category visibility. When the fragment was
 * created with ShowLatest and nothing is selected yet, it selects the last point of the last
 * visible data set. Selections come back through onPointSelected, which rebuilds highlights across
 * every visible data set at the same x. Category indices are 1-based while the chart's data set
 * list is 0-based, so lookups subtract one, and every chart access goes through a binding that
 * exists only between onCreateView and onDestroyView.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.animation.Easing
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.chart.UiChartHeaderModel as ChartHeaderModel
import app.chart.LineMetadata
import app.chart.NowChartData
import app.chart2.ChartSelectedPoint
import app.chart2.createLegendOffsets
import app.chart2.getDataSets
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.utils.ViewUtils
import databinding.LineChartBinding
import com.zennetec.mobilesky.ui.now_data_visualization.BaseChartDataBuilder.IndexedLineDataSet as ChartLineDataSet
import com.zennetec.mobilesky.R
import timber.log.Timber

class NowLineChartFragment : BaseBarLineChartFragment<LineChart>() {

    companion object {
        val TAG: String = NowLineChartFragment::class.java.simpleName

        /**
         * Stores the visualization id and the ShowLatest flag in the arguments bundle;
         * isShowLatest reads the flag back under the same key.
         */
        fun newInstance(
            visualizationId: String,
            showLatest: Boolean,
        ): NowLineChartFragment {
            val nowLineChartFragment = NowLineChartFragment()
            val bundle = Bundle()
            bundle.putString("VisualizationId", visualizationId)
            bundle.putBoolean("ShowLatest", showLatest)
            nowLineChartFragment.safeArguments = bundle
            return nowLineChartFragment
        }
    }

	/**
	 * Set in onCreateView and cleared in onDestroyView; methods that may run without a view copy
	 * it into a local and return early when it is null.
	 */
	private var binding: LineChartBinding? = null

    /** Finds all data points in the same x group that overlaps with 'chartEntry' */
    private fun findHighlights(chartEntry: Entry?): List<Highlight> {
        // Matches by exact x equality, so every entry sharing chartEntry's x in a visible
        // LineDataSet yields one highlight carrying that set's 0-based position in the chart's
        // list. For example, an entry at x = 4 with two visible sets both holding x = 4 gives two
        // highlights with indices 0 and 1. Returns an empty list when there is no view, no entry
        // or no chart data.
        val binding = this.binding ?: return listOf()
        val highlights = mutableListOf<Highlight>()

        if (chartEntry == null || binding.lineChart.data == null) {
            return highlights
        }

        binding.lineChart.data.dataSets.forEach { iDataSet ->
            if (iDataSet.isVisible) {
                (iDataSet as? LineDataSet)?.entries
                    ?.filter { it.x == chartEntry.getX() }
                    ?.forEach {
                        Highlight(
                            it.x,
                            it.y,
                            binding.lineChart.data.dataSets.indexOf(iDataSet)
                        ).also { highLight -> highlights.add(highLight) }
                    }
            }
        }

        return highlights
    }

    private fun isShowLatest(): Boolean {
        val args = safeArguments
        // An empty bundle is logged as an error and treated as false; a bundle without the key
        // also yields false through getBoolean's default.
        if (args.isEmpty) {
            Timber.e("Fragment without arguments")
            return false
        }
        return args.getBoolean("ShowLatest")
    }

    /**
     * getIndex is 1-based, so the highlight whose 0-based dataSetIndex plus one equals it belongs
     * to the chosen set. For example, with sets indexed 1, 2 and 3 where 3 is hidden, set 2's last
     * entry is taken and the highlight with dataSetIndex 1 is kept. With no visible set, both
     * entry and highlight reach onValueSelected as null.
     */
    private fun selectLatestEntry(chartData: NowChartData) {
        // Find the last data set that is not hidden
        val lastVisibleDataSet = chartData.dataSetList
            .filterIsInstance<ChartLineDataSet>()
            .filter {
                it.isVisible
            }
            .lastOrNull()

        // Pick the last point of that data set
        val chartEntry = lastVisibleDataSet?.entries?.lastOrNull()

        val allHighlights = findHighlights(chartEntry)

        // Pick the highlight in the dataset we have selected
        val highlight = allHighlights.filter { it.dataSetIndex + 1 == lastVisibleDataSet?.getIndex() }.firstOrNull()

        viewModel.chartState?.onValueSelected(chartEntry, highlight)
    }

    /** Applies the y-axis title for y-axis. */
    private fun applyYAxisTitle(yAxisTitle: String) {
        // Does nothing without a view or before theme colors are available; notifyDataSetChanged
        // afterwards makes the chart pick up the new labels.
        val binding = this.binding ?: return
        val themeColor = themeColorsLiveData.value ?: return
        ChartHelper.setupLineLabels(binding.lineChart, context, yAxisTitle, themeColor)
        binding.lineChart.notifyDataSetChanged()
    }

    private fun getDashPathEffect(lineIndex: Int): DashPathEffect? {
        val binding = this.binding ?: return null

        // lineIndex is a 1-based category index, so 1 maps to the first data set; an index outside
        // the list gives null.
        return binding.lineChart.getDataSets().getOrNull(lineIndex - 1)?.dashPathEffect
    }

    override fun createFilter(
        categoryIndex: Int,
        color: Int,
        title: String?,
        isLineVisible: Boolean
    ): BaseChartFilter? {
        // In accessible mode the chip carries the same dash effect as its line, taken from the
        // matching data set. When that set does not exist, the pattern comes from the legend
        // offset at the same position, falling back to the last offset when the index runs past
        // them; for example, category 3 with two offsets uses the second one's width and space. No
        // filter is made without a context.
        return if (this.isAccessibleMode) {
            val pathEffect = getDashPathEffect(categoryIndex) ?: kotlin.run {
                // Without a data set, build the dash pattern from the legend offsets
                val legendOffsets = context?.let { createLegendOffsets(it) }

                if (legendOffsets?.getOrNull(categoryIndex - 1) != null) {
                    DashPathEffect(floatArrayOf(legendOffsets[categoryIndex - 1].width, legendOffsets[categoryIndex - 1].space), 0f)
                } else {
                    val offsets = legendOffsets ?: return null
                    DashPathEffect(floatArrayOf(offsets.last().width, offsets.last().space), 0f)
                }
            }

            context?.let {
                val strokeColor = ViewUtils.getColor(it, R.attr.chartFilterStrokeColor)
                val defaultStrokeWidth = it.resources.getDimension(R.dimen.acc_chart_line_filter_stroke_w)

                VisualizationAccessibleLineChipFilter(it, strokeColor, defaultStrokeWidth, pathEffect, title.orEmpty(), isLineVisible)
            }
        } else {
            super.createFilter(categoryIndex, color, title, isLineVisible)
        }
    }

    override fun bindChartData(
        chartData: NowChartData,
        toAnimate: Boolean
    ) {
        val binding = this.binding ?: return
        // The chart is cleared before the base class binds the new data, so nothing from the
        // previous data set list remains.
        chart.clear()
        super.bindChartData(chartData, toAnimate)

        // Configure the whole chart
        val chart = binding.lineChart
        // Null when the metadata is not line metadata, in which case field type and x value
        // mapping reach the setup as null.
        val metadata = chartData?.nowMetadata as? LineMetadata
        ChartHelper.setupLineChart(
            chart,
            context,
            chartData.dataSetList,
            viewModel.valueFormatter,
            themeColorsLiveData.value,
            isAccessibleMode,
            metadata?.fieldType,
            metadata?.xValueMapToTime,
            metadata?.xValues,
            6
        )

        ChartHelper.setMarkerView(chart, context, isAccessibleMode, themeColorsLiveData.value)

        if (toAnimate) {
            chart.animateY(1500, Easing.EaseInOutQuad)
        }

        // Lastly, set title value
        val yAxisTitle = chartData.nowMetadata?.yAxisTitle ?: ""
        applyYAxisTitle(yAxisTitle)
        styleRestoreZoomButton(binding.restoreZoomButtonLayout, binding.restoreZoomButton, chart)
        val firstValue = metadata?.xValueMapToTime
    }

    override fun isStackedChart(): Boolean {
        return ChartHelper.isBezierDataSet(chart)
    }

    /**
     * Header height: single-score visualizations wrap their content, more than one category uses
     * the taller scrolling height, anything else the standard chart height. For example, a line
     * visualization with two categories gets scroll_line_chart_height. Category visibility is then
     * reapplied from the chart state before any latest-point selection.
     */
    override fun updateChart(chartData: NowChartData) {
        super.updateChart(chartData)
        val nowMetadata = chartData.nowMetadata
        val isMultiLegend = (nowMetadata?.categories?.size ?: 0) > 1
        val height = when(nowMetadata?.visualizationType) {
            VisualizationType.SINGLE_SCORE -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> {
                when (isMultiLegend) {
                    true -> resources.getDimensionPixelSize(R.dimen.scroll_line_chart_height)
                    else -> resources.getDimensionPixelSize(R.dimen.chart_height)
                }
            }
        }
        viewModel.updateChartHeader(ChartHeaderModel(height, EmptyStateContent.Hidden, isMultiLegend))
        val categories = viewModel.chartState?.getCategoriesLiveData()?.value ?: emptyList()
        onCategoriesChanged(categories)
        val selectedPoint = viewModel.chartState?.getPointLiveData()?.value
        val selectedEntry = selectedPoint?.first
        val selectedHighlight = selectedPoint?.second
        // The latest point is chosen only when neither entry nor highlight is stored and
        // ShowLatest was set, so an existing selection survives updates.
        if (selectedEntry == null && selectedHighlight == null && isShowLatest()) {
            selectLatestEntry(chartData)
        }
    }

    override val chart: LineChart
        get() = binding!!.lineChart

    override fun onPointSelected(
        selectedPoint: ChartSelectedPoint?,
    ) {
        // Markers are drawn only while at least one highlight exists; the possibly empty array
        // then replaces the chart's previous highlights.
        val binding = this.binding ?: return

        val allHighLights = findHighlights(selectedPoint?.entry)

        if (allHighLights.isNotEmpty())
            binding.lineChart.setDrawMarkers(true)
        else
            binding.lineChart.setDrawMarkers(false)

        binding.lineChart.highlightValues(allHighLights.toTypedArray())
    }

    override fun onCategoriesChanged(newCategories: List<ChartCategory>?) {
        // category.dataSetIndex is 1-based; a category pointing past the list is skipped. The
        // data, the chart and the view are each refreshed after the visibility changes.
        val dataSets = chart.data.dataSets as? List<*>
        newCategories?.forEach { category ->
            (dataSets?.getOrNull(category.dataSetIndex - 1) as LineDataSet?)?.setVisible(category.checked)
        }
        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.invalidate()

        // A stored selection with both entry and highlight is sent through the chart state again;
        // since findHighlights skips hidden sets, highlights built from it reflect the new
        // visibility.
        viewModel.chartState?.getPointLiveData()?.value
            ?.takeIf { it.first != null && it.second != null }
            ?.let { viewModel.chartState?.onValueSelected(it.first, it.second) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LineChartBinding.inflate(
			inflater,
			container,
			false,
		)
		return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view is destroyed, the binding instance should also be destroyed.
        binding?.unbind()
        // From here the chart getter would throw on the null binding, which is why other methods
        // check the binding first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Make a room for the last X axis label
        chart.extraRightOffset = Utils.convertPixelsToDp(view.resources.getDimension(R.dimen.chart2_line_extra_right_offset))
        // The right offset above is converted to dp because the chart takes extra offsets in dp,
        // and it is set before the base class setup runs.
        super.onViewCreated(view, savedInstanceState)
    }

}
