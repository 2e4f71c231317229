/*
 * Drives a line chart that shows several series at once, with a sparkline viewer and one filter
 * chip per category. bindReport lets TimeSeriesChartRenderer configure and fill the main chart,
 * builds separate data sets for the viewer, wires point selection, restores selection and zoom,
 * and then rebuilds the chips. Chip clicks, and lines saved as hidden in chartLinesState, both go
 * through highlightEntry. highlightEntry toggles one data set in both charts and clears the
 * selection when the selected point's line goes hidden.
 */
package app.chart3

import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.data.LineDataSet
import android.annotation.SuppressLint
import android.graphics.DashPathEffect
import android.view.View
import androidx.lifecycle.LiveData
import app.binding2.ChartLayoutBinding
import app.chart2.ChartListener
import app.chart2.ChartSelectedPoint
import app.chart2.findLastCategory
import app.chart2.findVisibleEntryNear
import app.chart2.getDataSets
import app.chart2.isLineVisibleFor
import app.chart2.isDataSetVisible
import app.chart2.resolveColor
import app.chart2.toggleDataSetVisibility
import app.model.ThemeColors
import app.resources2.DrawableIds
import app.resources2.ResourceIdTable
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.AccessibleChipLineFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.ChipFilter
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

/**
 * Presenter for Chart that render multi line data
 */
internal class MultiLineChartPresenter(binding: ChartLayoutBinding,
                                       themeColorsLiveData: LiveData<ThemeColors>,
                                       zenmeTixEnabled: Boolean,
                                       chartListener: ChartListener,
                                       scaleX: Float?,
                                       sparklineScaleX: Float?,
                                       selectedEntry: ChartSelectedPoint?,
                                       private val chartLinesState: MutableList<ChartCategory>?): AbstractTimeSeriesChart(binding, themeColorsLiveData,
    chartListener, scaleX, sparklineScaleX, selectedEntry, zenmeTixEnabled = zenmeTixEnabled) {

    /**
     * Rebuilds everything from report and is rerun by updateTimeSeries on each refresh.
     * configureChart already sets data on lineChart, so the steps below that read axes or data
     * sets see the new data.
     */
    fun bindReport(report: TimeSeriesReportModel) {
        val chartRenderer = TimeSeriesChartRenderer(lineModel = report, context = context, themeColors = themeColors.value)

        // Configure chart styling and behavior
        chartRenderer.configureChart(binding.lineChart, getLabelTextSize(), alphaBarColor, labelColor, secondaryTextColor, barColor,
            zenmeTixEnabled = accessibilityEnabled)

        // Set chart header data and interactive buttons
        getTitleView().text = report.charTitle
        binding.resetZoomButton.bringToFront()

        bindResetButton()
        bindClickListeners(report)

        // Labels the x axis by index: an entry at x = 2 shows the third string from getXLabels().
        binding.lineChart.xAxis.setValueFormatter(LabelAxisFormatter(report.getXLabels()))

        // Update Y-axis title and formatting
        updateAxes(report.getYtitle() ?: "")
        setYAxisFormatter(report)

        // A second set of data sets, drawn with the sparkline line width, feeds the viewer; the
        // main chart keeps the ones configureChart created.
        val dataSets = chartRenderer.buildDataSets(report, context.resources.getDimension(ResourceIdTable.sparkline_line_width),
            barColor, alphaBarColor, zenmeTixEnabled = accessibilityEnabled, themeColors = themeColors.value)

        if((dataSets as? List<LineDataSet>) != null) {
            val chartData  = LineDataWithAxes(dataSets)
            binding.lineChartViewer.setData(chartData)
        }

        // Attaches the main chart to the viewer's sparkline overlay and redraws it, once the
        // viewer holds the new data.
        binding.lineChartViewer.syncSparkline(binding.lineChart)

        // A tap on a point whose line is hidden is redirected to a nearby point on a visible line,
        // selected without a highlight. If there is none, the selection label is hidden. Entries
        // whose data is not a DataSeriesEntry are ignored.
        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(selectedEntry: Entry?, highlight: Highlight?) {
                if (selectedEntry?.data is DataSeriesEntry) {
                    val entry = selectedEntry.data as DataSeriesEntry
                    if(binding.lineChart.isDataSetVisible(entry)) {
                        selectEntry(report, selectedEntry, highlight)
                    } else {
                        // find the nearest visible leftward point from current entry.
                        val leftEntry = binding.lineChart.findVisibleEntryNear(selectedEntry)
                        if(leftEntry != null)
                            selectEntry(report, leftEntry, null)
                        else {
                            // If value is not visible just hide the selection label.
                            highlightSelectedPoint(null)
                        }
                    }
                }
            }
            /** Called when nothing has been selected or an "un-select" has been made. */
            override fun onNothingSelected() {
                binding.lineChart.setDrawMarkers(false)
                // Tapping empty space keeps the selection: the stored point is highlighted again
                // at its x in its own data set, or in data set 0 when its data is not a
                // DataSeriesEntry.
                selectedEntry?.entry?.let {
                    binding.lineChart.highlightValue(it.x, (it.data as? DataSeriesEntry)?.dataSetIndex ?: 0)
                }
            }
        })
        // Without negative values the y axis starts at 0 instead of at the smallest value.
        if(!report.isNegativeValueExists()) binding.lineChart.axisLeft.setAxisMinimum(0f)
        // Selection restore and data application use only the first data set; with no data sets
        // both are skipped.
        if (dataSets.any()) {
            val data = dataSets.first() as LineDataSet
            restoreSelection(data, report.showLatest)

            applyDataSet(data)
        }
        binding.lineChart.setDoubleTapToZoomEnabled(false)

        restoreZoom(report)
        binding.lineChart.setExtraOffsets(0f,0f,0f,0f)

        // Runs after the data is set, because the chips read line width, dash pattern and
        // visibility from the chart's data sets.
        buildCategoryFilters(report)

        addSparklineDrawListener()
        bindTouchListeners()
    }

    /**
     * Old chips are removed first, so rebinding does not duplicate them; an empty category list
     * leaves no chips.
     */
    private fun buildCategoryFilters(report: TimeSeriesReportModel) {
        val categories = report.getCategories()
        removeFilterViews()
        if (categories.isNotEmpty()) {
            categories.indices.forEach { index ->
                val category = categories[index]
                val color = resolveColor(context, category.color.orEmpty())
                // A line starts visible unless findLastCategory returns a saved entry for this
                // dataSetIndex with checked false; with no state or no match it defaults to
                // visible.
                val isLineVisible = chartLinesState?.findLastCategory(category.dataSetIndex)?.checked ?: true
                val filter = createFilter(
                    lineIndex = index,
                    color = color,
                    title = category.title.orEmpty(),
                    isLineVisible = isLineVisible,
                    themeColorsLiveData = themeColors
                ).apply {
                    // handle the user click event on filter
                    setOnClickListener { _ ->
                        onCategoryFilterClick(index, category, this)
                    }
                }
                // Lines saved as hidden are switched off by toggling their data set in both
                // charts.
                if(!isLineVisible) {
                    highlightEntry(selectedEntry, category.dataSetIndex)
                }
                addFilterView(filter)
            }
        }
    }

    // Handle click on a category filter chip
    private fun onCategoryFilterClick(
        lineIndex: Int,
        category: ChartCategory,
        filter: BaseChartFilter
    ) { 
        // toggle line visibility
        val isLineHidden = isLineHidden(binding.lineChart, lineIndex)
        // A click never hides the last visible line: with one of two lines already hidden,
        // clicking the visible line's chip does nothing.
        val visibleLineCnt = binding.lineChart.getDataSets().count{ (it as ILineDataSet).isVisible }
        // ignore click when single visible line
        if (!isLineHidden && visibleLineCnt == 1) return
        // isLineHidden is true when the click should show the line, so the same value serves as
        // the listener's new visibility and the chip's checked state.
        listener.setLineVisible(category, isLineHidden)
        filter.setIsChecked(isLineHidden)

        highlightEntry(selectedEntry, lineIndex)
    }

    /**
     * Toggles data set dataSetId in both the main chart and the viewer so they stay in step. If
     * the selected point is no longer on a visible line, the empty state is shown and the listener
     * is told nothing is selected.
     */
    private fun highlightEntry(e: ChartSelectedPoint?, dataSetId: Int) {
        // show/hide marker.
        val entry = e?.entry
        binding.lineChart.toggleDataSetVisibility(entry, dataSetId)
        binding.lineChartViewer.toggleDataSetVisibility(entry, dataSetId)
        if (!binding.lineChart.isLineVisibleFor(entry, dataSetId)) {
            // user may hide both lines or they may switch off a line at same index where previously
            // the value was selected then show no value selected overlay and listener.onPointSelected(null, null)
            showEmptyState()
            listener.onPointSelected(null, null)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateSelectedInfo(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry) {
        super.updateSelectedInfo(report, selectedEntry)
        // Appends the series label: xDisplayValue "Mar 3" with label "Sales" shows "Mar 3
        // (Sales)".
        val label = report.seriesConfig[selectedEntry.dataSetKey]?.label
        getXValueView().text = "${selectedEntry.xDisplayValue} (${label})"
    }

    /**
     * Updates the TimeSeriesReportModel with the provided report.
     *
     * @param report the updated TimeSeriesReportModel
     * @param toDoAnimation whether to perform animation while updating
     */
    override fun updateTimeSeries(report: TimeSeriesReportModel, toDoAnimation: Boolean) {
        // The filter container is hidden before bindReport rebuilds the chips from scratch.
        super.updateTimeSeries(report, toDoAnimation)
        // hide the filter container
        binding.filterContainer.visibility = View.GONE
        bindReport(report)
    }

    /**
     * Used both for direct taps and for taps redirected from hidden lines; the entry's data must
     * be a DataSeriesEntry or the cast throws. The point is stored so onNothingSelected can
     * highlight it again.
     */
    private fun selectEntry(report: TimeSeriesReportModel, entry: Entry, h: Highlight?) {
        val dataSeriesEntry = entry.getData() as DataSeriesEntry
        updateSelectedInfo(report, dataSeriesEntry)
        binding.lineChart.setDrawMarkers(true)
        // Store selected entry for later restoration
        selectedEntry = ChartSelectedPoint(entry, h)
        // Notify presenter listeners
        onEntrySelected(entry, h)
    }

    private fun createFilter(
        lineIndex: Int,
        color: Int,
        title: String,
        isLineVisible: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ): BaseChartFilter {
       // In accessible mode the chip copies the stroke width and dash pattern of the data set at
       // lineIndex, so lines differ by more than colour; otherwise it is a plain colour chip.
       return if (accessibilityEnabled) {
            AccessibleChipLineFilter(
                context,
                DrawableIds.ic_check,
                getLineWidth(lineIndex),
                getLineDashPath(lineIndex),
                title,
                isLineVisible
            )
        } else {
            ChipFilter(
                context, color, title,
                isLineVisible = isLineVisible,
                themeColorsLiveData = themeColorsLiveData
            )
        }
    }

    /**
     * lineIndex is the chip's position and is used directly as a data set index, so chip order
     * must match data set order.
     */
    private fun isLineHidden(chart: LineChart, index: Int): Boolean {
      return !(chart.getDataSets()[index] as LineDataSet).isVisible
    }

    private fun getLineDashPath(lineIndex: Int): DashPathEffect = (binding.lineChart.getDataSets()[lineIndex] as ILineDataSet).dashPathEffect

    private fun getLineWidth(lineIndex: Int) = (binding.lineChart.getDataSets()[lineIndex] as ILineDataSet).lineWidth

   /**
    * Maps an x value to the label at that index; IndexAxisValueFormatter returns an empty string
    * for values that are not whole numbers or are out of range.
    */
   private class LabelAxisFormatter(labels: List<String>) :
        IndexAxisValueFormatter(labels)
}
