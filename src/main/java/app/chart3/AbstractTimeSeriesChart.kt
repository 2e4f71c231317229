package app.chart3

import android.view.ViewTreeObserver
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.animation.Easing
import android.view.View
import androidx.lifecycle.LiveData
import app.binding2.ChartLayoutBinding
import app.binding2.ChartTimeSeriesHeaderBinding
import app.chart2.AbstractChartView
import app.chart2.ChartAdjuster
import app.chart2.ChartFormatter
import app.chart2.ChartListener
import app.chart2.ChartSelectedPoint
import app.chart2.ShortDurationFormatter
import app.chart2.configureXAxisRange
import app.chart2.createLineXAxisRenderer
import app.chart2.createYAxisRenderer
import app.chart2.setLineScaleX
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import app.ui.util.ViewUtils
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

/**
 * Base class for time series charts on the Chart Viewer screen, bound to [LineChart].
 *
 * Sets up the header views of the chart and the renderers and formatters of its axes.
 */
abstract class AbstractTimeSeriesChart(
    binding: ChartLayoutBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    chartListener: ChartListener,
    /**
     * Scale to use for the chart line
     */
    scaleX: Float?,
    /**
     * Scale to use for the sparkline.
     */
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    private var zenmeTixEnabled: Boolean
) : AbstractChartView(
    binding = binding,
    themeColorsLiveData = themeColorsLiveData,
    chartListener = chartListener,
    scaleX = scaleX,
    sparklineScaleX = sparklineScaleX,
    selectedEntry = selectedEntry
), ChartAdjuster {

    private var sparklineDrawListener: ViewTreeObserver.OnDrawListener? = null
    private val headerLayout: ChartTimeSeriesHeaderBinding = binding.headerLayoutTimeSeries
    private val headerRoot: View = headerLayout.root
    private val titleView: TextView =  headerLayout.title
    private val valueView: TextView = headerLayout.value
    private val secondaryLabel: TextView? = headerLayout.subtitle
    private val descriptionView: TextView = headerLayout.description1

    private val labelColors: Map<TextView, Int> = mapOf(
        valueView to R.string.documents_y_axis_value,
        descriptionView to R.string.documents_header_percentage
    )

    private val labelTextSize: Float = context.resources
        .getDimension(ResourceIdTable.chartLabelTextSize)

    /**
     * We hide the descriptive text on initialization.
     */
    init {
        secondaryLabel?.visibility = View.GONE
    }

    override fun onEntrySelected(entry: Entry, high: Highlight?) {
        secondaryLabel?.visibility = View.GONE
        valueView.visibility = View.VISIBLE
        super.onEntrySelected(entry, high)
    }

    override fun getXValueView(): TextView = headerLayout.description1

    override fun getValueView(): TextView = valueView

    override fun getTitleView(): TextView = titleView

    override fun getClickTarget(): View = headerRoot

    override fun getDetailContainer(): View = headerLayout.navigationArrow

    override fun getContentDescriptions(): Map<TextView, Int> = labelColors

    override fun getOptionalView(): View? = headerLayout.divider

    override fun getPlaceholderView(): TextView? = headerLayout.subtitle

    /**
     * Applies [scaleX] to the line chart.
     */
    override fun setScaleX(scaleX: Float) {
        binding.lineChart.setLineScaleX(scaleX)
    }

    /**
     * Passes the X translation of the chart to the sparkline.
     */
    override fun setTranslationX(translationX: Float) {
        binding.sparklineView.apply {
            sparklineHelper.setTransitionX(translationX)
        }
    }

    /**
     * Sets a [ChartGestureListener] on the line chart and returns it.
     */
    override fun createRenderer(report: ChartReportModel): OnChartGestureListener {
        binding.lineChart.apply {
            onChartGestureListener = ChartGestureListener(binding)
        }
        return binding.lineChart.onChartGestureListener
    }

    override fun getChart(): Chart<*> = binding.lineChart

    /**
     * Applies the X range of [dataSet] to the line chart.
     */
    fun applyDataSet(dataSet: LineDataSet) {
        binding.lineChart.configureXAxisRange(dataSet)
    }

    /**
     * Sets the formatter of the left Y-axis labels for [report].
     */
    fun setYAxisFormatter(report: TimeSeriesReportModel) {
        binding.lineChart.axisLeft.apply {
            setValueFormatter(object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return ChartFormatter.formatYAxisValue(
                        context,
                        report,
                        value.toDouble(),
                        ShortDurationFormatter()
                    )
                }
            })
        }
    }

    /**
     * Highlights the stored selected entry. If there is none, selects an entry of [dataSet] when
     * [showLatest] is set or the data set holds a single entry, and shows the empty state otherwise.
     */
    fun restoreSelection(dataSet: LineDataSet, showLatest: Boolean) {
        when (selectedEntry) {
            null -> {
                // && binds tighter than ||, so this reads (non-empty && showLatest) || exactly one
                // entry. A single entry is selected even when showLatest is false.
                if (dataSet.entries.isNotEmpty() && showLatest || dataSet.entries.size == 1) {
                    val latestEntry = dataSet.entries.last()
                    selectedEntry = ChartSelectedPoint(latestEntry)
                    // The data set's last entry is stored and then highlighted, so a later
                    // restore reuses it.
                    selectedEntry?.let { highlightSelectedPoint(it) }
                } else {
                    showEmptyState()
                    return
                }
            }
            else -> {
                highlightSelectedPoint(selectedEntry)
            }
        }
    }

    /**
     * Keeps the sparkline in sync with the line chart on every draw.
     */
    fun addSparklineDrawListener() {
        // Each bind builds a new chart over the same view; release removes this listener when the
        // next one binds.
        val listener = ViewTreeObserver.OnDrawListener { refreshSparkline(this) }
        sparklineDrawListener = listener
        binding.lineChart.viewTreeObserver.addOnDrawListener(listener)
    }

    override fun release() {
        super.release()
        sparklineDrawListener?.let { binding.lineChart.viewTreeObserver.removeOnDrawListener(it) }
    }

    /**
     * Does nothing in landscape. Otherwise passes the content width of the line chart to the
     * sparkline, notifies the sparkline's zoom listener when both scale values are set and then
     * clears them.
     */
    private fun refreshSparkline(chart: AbstractTimeSeriesChart) {
        if (ViewUtils.isLandscape(chart.context)) return
        chart.binding.sparklineView.sparklineHelper.clampTransition(
            chart.binding.lineChart.viewPortHandler.contentRect.width()
        )
        // The zoom listener is notified only when both scales are set. Both are then cleared, so a
        // stored scale is applied on one draw only and later draws just update the content width.
        val sScale = chart.sparklineScaleX?.toFloat()
        val cScale = chart.scaleX?.toFloat()
        if (sScale != null && cScale != null) {
            chart.binding.sparklineView
                .sparklineHelper.zoomListener
                ?.onZoomChanged(sScale, cScale)
        }
        chart.scaleX = null
        chart.sparklineScaleX = null
    }

    override fun animateChart() {
        binding.lineChart.animateY(1500, Easing.EaseInOutQuad)
    }

    /**
     * Displays the chart for the provided `TimeSeriesReportModel`.
     *
     * @param report The time series report model containing the data for the chart.
     * @param toDoAnimation Indicates whether animations should be performed on the graph plot.
     */
    open fun updateTimeSeries(
        report: TimeSeriesReportModel,
        toDoAnimation: Boolean
    ) {
        displayChart(report, toDoAnimation)
    }

    /** Whether the accessible (patterned) chart style is used. */
    val accessibilityEnabled: Boolean
        get() = zenmeTixEnabled

    fun getLabelTextSize(): Float = labelTextSize

    /**
     * Highlights the entry of [chartSelectedPoint] on the line chart. Without an entry that carries
     * data, clears the highlight and notifies the listener.
     */
    fun highlightSelectedPoint(chartSelectedPoint: ChartSelectedPoint?) {
        val entry = chartSelectedPoint?.entry
        val highlight = chartSelectedPoint?.h

        // Only entries carrying DataSeriesEntry data can be highlighted, because their data gives
        // the data set index.
        if (entry?.getData() != null) {
            val dataSetIndex = (entry.getData() as DataSeriesEntry).dataSetIndex
            val entryUnderEva = entry.getX()
            binding.lineChart.highlightValue(entryUnderEva, dataSetIndex)
            return
        }
        // With no entry or no data, the highlight is cleared and the listener gets a null entry
        // together with the stored highlight.
        binding.lineChart.highlightValues(null)
        listener.onPointSelected(null, highlight)
    }

    /**
     * Sets the left Y-axis renderer titled [yTitle], the X-axis range and the X-axis renderer.
     */
    fun updateAxes(yTitle: String) {
        // Axes are left unchanged until theme colors are available.
        val accentColor = themeColors.value ?: return
        val transformer = binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)

        binding.lineChart.setRendererLeftYAxis(
            createYAxisRenderer(
                context = context,
                themeColors = accentColor,
                yTitle = yTitle,
                viewPortHandler = binding.lineChart.viewPortHandler,
                transformer = transformer,
                axisLeft = binding.lineChart.axisLeft
            )
        )
        binding.lineChart.xAxis.setGranularity(1f)
        // The X range is padded by 0.5 on each side so the first and last points sit half a step
        // in from the edges. For example, x values 0 to 4 give an axis from -0.5 to 4.5.
        binding.lineChart.xAxis.setAxisMinimum((binding.lineChart.data as LineData).xMin - 0.5f)
        binding.lineChart.xAxis.setAxisMaximum((binding.lineChart.data as LineData).xMax + 0.5f)
        binding.lineChart.xAxis.setLabelCount(5)
        binding.lineChart.setXAxisRenderer(
            createLineXAxisRenderer(
                context = context,
                themeColors = accentColor,
                viewPortHandler = binding.lineChart.viewPortHandler,
                transformer = transformer,
                xAxis = binding.lineChart.xAxis
            )
        )
    }
}
