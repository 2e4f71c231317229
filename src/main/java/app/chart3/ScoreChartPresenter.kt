/*
 * Draws a score time series with a stepped target line on a zoomable line chart, mirrors it in a
 * sparkline viewer, and fills a header with the selected point's score, change since the previous
 * point and gap to target. bind must run first: it sets the lateinit series, targets and frequency
 * that the chart callbacks, header code and TimeAxisFormatter read. A tap on the chart finds the
 * matching point, announces it and redraws the header. Clearing the selection puts the highlight
 * back on the last selected point.
 */
package app.chart3

import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.animation.Easing
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import app.binding2.ChartLayoutBinding
import app.chart2.ChartFormatter
import app.chart2.ChartListener
import app.chart2.ChartSelectedPoint
import app.chart2.LongDurationFormatter
import app.chart2.createGradientFill
import app.chart2.createAxisLeftRenderer
import app.chart2.getChartTitleText
import app.chart2.getFirstColor
import app.chart2.targetEntries
import app.chart2.toScoreEntries
import app.ui.util.ViewUtils as DeviceUtils
import app.injection.debug.AccessibilityHelper
import app.locale.LocaleStringFormatter
import app.resources2.ThemeAttrs
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import com.github.mikephil.charting.data.Entry
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.now_data_visualization.LineMarkerView
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.Direction
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.zennetec.sdk.rest.models.clp.chart.time.FormattersConfig
import com.zennetec.sdk.rest.models.clp.chart.time.SeriesFrequency
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.ViewUtils
import java.text.DecimalFormat
import java.util.Locale

/**
 * The presenter wires itself into one binding. selectedEntry holds a point carried in from
 * outside, and applySelection uses it to pick the starting selection.
 */
class ScoreChartPresenter(
    val binding: ChartLayoutBinding,
    private val chartListener: ChartListener,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private var selectedEntry: ChartSelectedPoint?
) {
    private val context: Context = binding.root.context
    /**
     * Formats a ratio as a percent with one decimal, e.g. 0.125 -> "12.5%". The pattern keeps one
     * integer digit, so 0.005 gives "0.5%".
     */
    private val decimalFormat = DecimalFormat("0.0%")

    /**
     * The cast yields null when the root tag is absent or of another type. In that case the change
     * text never gets a content description.
     */
    private val chartTag = binding.root.tag as? AccessibilityHelper

    private val headerBinding = binding.headerLayoutPaScore
    private val headerRoot = headerBinding.root
    private val titleView = headerBinding.title
    private val subtitleView = headerBinding.subtitle
    private val scoreView = headerBinding.score
    private val changeView = headerBinding.change

    private val changeDescriptionView = headerBinding.changeDescription
    private val targetDescriptionView = headerBinding.targetDescription
    private val targetLayout: TextView? = headerBinding.targetLayout
    private val clearHeaderView = headerBinding.tvClearHeader

    /**
     * These are set in bind before anything reads them. selectedPoint may stay unset, so readers
     * check isInitialized first.
     */
    lateinit var timeSeriesData: List<Data>
    lateinit var targetData: List<Data>
    lateinit var selectedPoint: Data
    lateinit var seriesFrequency: SeriesFrequency

    /**
     * The title is set before the empty check, so a report with no points still shows its name,
     * but the chart and header are left unconfigured.
     */
    fun bind(report: LatestScoreModel, toDoAnimation: Boolean) {
        timeSeriesData = extractTimeSeries(report)
        targetData = extractTargetData(report)
        seriesFrequency = resolveFrequency(report)

        val title = report.datasets.firstOrNull()?.name.orEmpty()
        titleView.text = title

        if (timeSeriesData.isEmpty()) return

        applySelection(report)
        configureChart(report, toDoAnimation)
    }

    private fun extractTimeSeries(report: LatestScoreModel): List<Data> =
        report.data

    private fun extractTargetData(report: LatestScoreModel): List<Data> =
        report.datasets.firstOrNull()?.targets?.data ?: emptyList()

    /**
     * Matching ignores case, so "Daily" or "DAILY" picks DAILY. An unknown, null or empty name
     * also falls back to DAILY.
     */
    private fun resolveFrequency(report: LatestScoreModel): SeriesFrequency {
        val frequencyName = report.formattersConfig?.frequency
        return if (!frequencyName.isNullOrEmpty()) {
            SeriesFrequency.values().firstOrNull {
                it.name.lowercase(Locale.getDefault()) == frequencyName.lowercase(Locale.getDefault())
            } ?: SeriesFrequency.DAILY
        } else {
            SeriesFrequency.DAILY
        }
    }

    /**
     * Callers pass different defaults: y-axis labels use 1 decimal, header values use 0.
     */
    private fun resolvePrecision(report: LatestScoreModel, default: Int): Int =
        report.firstStyleConfiguration?.decimalPrecision ?: default

    private fun configureChart(report: LatestScoreModel, toDoAnimation: Boolean) {
        binding.lineChart.setBackgroundColor(Color.TRANSPARENT)
        if (toDoAnimation) {
            binding.lineChart.animateY(1500, Easing.EaseInOutQuad)
        }

        binding.lineChart.apply {
            setHighlightPerDragEnabled(true)
            setHighlightPerTapEnabled(true)
            setScaleYEnabled(false)
        }

        binding.lineChart.axisRight.setEnabled(false)
        binding.lineChart.axisLeft.setDrawAxisLine(false)
        // In landscape the left axis is forced to exactly 4 evenly spaced labels.
        if (DeviceUtils.isLandscape(context)) {
            binding.lineChart.axisLeft.setLabelCount(4, true)
        }
        binding.lineChart.axisLeft.enableGridDashedLine(ViewUtils.dp(2), ViewUtils.dp(10), 0f)
        binding.lineChart.axisLeft.setGridLineWidth(context.resources.getFloat(ResourceIdTable.resIdLowerQ))
        binding.lineChart.axisLeft.setGridColor(ColorUtils.setAlphaComponent(
            ViewUtils.getColor(context, app.resources2.DrawableIds.drawableId12), 100
        ))
        binding.lineChart.axisLeft.setXOffset(ViewUtils.dp(-10))

        // The custom left-axis renderer is installed only if theme colors are already loaded;
        // otherwise the chart keeps its default renderer.
        themeColorsLiveData.value?.let { themes ->
            val yRenderer = createAxisLeftRenderer(
                context = context,
                themeColors = themes,
                yTitle = report.getChartTitleText(),
                viewPortHandler = binding.lineChart.viewPortHandler,
                transformer = binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT),
                axisLeft = binding.lineChart.axisLeft
            )
            binding.lineChart.setRendererLeftYAxis(yRenderer)
        }

        binding.lineChart.xAxis.setYOffset(context.resources.getDimension(ResourceIdTable.resIdLowerZ1))
        binding.lineChart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.xAxis.setGranularityEnabled(true)
        binding.lineChart.xAxis.setDrawAxisLine(false)

        binding.lineChart.legend.setEnabled(false)
        binding.lineChart.setDrawBorders(false)
        binding.lineChart.description.setText("")

        val datasetBar = createBarDataSet(report)
        val timeSeries = report.data

        binding.lineChart.xAxis.setValueFormatter(TimeAxisFormatter(timeSeries, this))
        binding.lineChart.axisLeft.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String =
                ChartFormatter.formatMetricValue(value.toDouble(), context, resolvePrecision(report, 1))
        })

        val marker = LineMarkerView(
            context,
            app.resources2.ResourceIds.markerLayout,
            listOf(report.getFirstColor(context)),
            false,
            themeColorsLiveData.value
        )
        binding.lineChart.marker = marker

        // The sparkline viewer gets its own dataset instance with the same entries and is then
        // synced to the main chart.
        binding.lineChartViewer.data = LineData(createLineDataSet(report))
        binding.lineChartViewer.syncSparkline(binding.lineChart)

        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                if (entry != null) {
                    binding.lineChart.setDrawMarkers(true)
                    // The point is found by comparing each x with the entry's attached data cast
                    // to Long. If nothing matches, the header is left unchanged.
                    val index = timeSeriesData.indexOfFirst { it.x == entry.getData() as Long }
                    if (index >= 0) {
                        selectedPoint = timeSeriesData[index]
                        // For the first point the previous point is itself, so the header shows a
                        // change of 0.
                        val previous = if (index > 0) timeSeriesData[index - 1] else timeSeriesData[0]
                        announceSelection(selectedPoint, highlight)
                        updateHeader(report, selectedPoint, previous)
                    }
                }
            }

            // On deselect the highlight moves back to the last selected point, if there is one.
            override fun onNothingSelected() {
                binding.lineChart.setDrawMarkers(false)
                if (this@ScoreChartPresenter::selectedPoint.isInitialized) {
                    binding.lineChart.highlightValue(selectedPoint.x.toFloat(), 0)
                }
            }
        })

        // Granularity is one frequency step in milliseconds, so zooming in never yields two x
        // labels inside one step.
        binding.lineChart.xAxis.setGranularity(seriesFrequency.milliseconds().toFloat())

        // The score series is dataset 0 and the target line is dataset 1. That is why every
        // highlightValue call here passes index 0.
        binding.lineChart.setData(LineData(datasetBar, createTargetDataSet(report)))

        // With fewer than 5 points the label count is forced to the point count. For example, 3
        // points give exactly 3 labels, and a single point gets a centered label.
        val count = datasetBar.entries.size
        if (count < 5) {
            binding.lineChart.xAxis.setLabelCount(count, true)
            if (count == 1) {
                binding.lineChart.xAxis.setCenterAxisLabels(true)
            }
        }

        // The y axis always starts at zero, even when all scores are far above it.
        binding.lineChart.axisLeft.setAxisMinimum(0f)

        configureXAxisRange(datasetBar)

        binding.lineChart.setExtraOffsets(0f, 0f, 0f, ViewUtils.dp(1))

        // The highlight is reapplied after setData so a selection made earlier stays visible.
        if (::selectedPoint.isInitialized) {
            binding.lineChart.highlightValue(selectedPoint.x.toFloat(), 0)
        }

        // Only a series with more than one point gets the gesture listener; a single point turns
        // scaling off entirely.
        if (!isSingleDataSet(datasetBar)) {
            binding.lineChart.setOnChartGestureListener(
                ChartGestureListener(binding)
            )
        } else {
            binding.lineChart.setScaleEnabled(false)
        }

        binding.resetZoomLayout.bringToFront()
        binding.resetZoomButton.setOnClickListener { resetChartView(it) }
    }

    /**
     * The reset button returns both the main chart and the sparkline to full view, then hides its
     * own layout.
     */
    private fun resetChartView(view: View) {
        binding.lineChart.fitScreen()
        binding.lineChartViewer.resetZoom()
        binding.resetZoomLayout.visibility = View.GONE
    }

    /**
     * With showLatest the last point becomes the selection. Otherwise, with no carried-in entry,
     * the header is cleared and left blank. A carried-in entry always overrides the selection. The
     * header itself is filled from the last point and the one before it (the same point when only
     * one exists).
     */
    private fun applySelection(report: LatestScoreModel) {
        if (report.showLatest) {
            selectedPoint = timeSeriesData.last()
        } else {
            if (selectedEntry == null) {
                resetHeader()
                return
            }
        }

        selectedEntry?.entry?.let {
            selectedPoint = Data(it.x.toLong(), it.y.toDouble())
        }

        val last = timeSeriesData.size - 1
        val prev = if (last > 0) last - 1 else 0
        updateHeader(report, timeSeriesData[last], timeSeriesData[prev])
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun updateHeader(
        report: LatestScoreModel,
        curPoint: Data?,
        prevPoint: Data?
    ) {
        // The error container and the header replace each other: a non-empty chart error message
        // hides the header.
        clearHeaderView.visibility = View.GONE
        val themes = themeColorsLiveData.value
        if (report.chartErrorMessage.isNotEmpty()) {
            binding.chartErrorLayout.errorContainer.visibility = View.VISIBLE
            binding.chartErrorLayout.errorMessage.text = report.chartErrorMessage
            headerRoot.visibility = View.GONE
        } else {
            binding.chartErrorLayout.errorContainer.visibility = View.GONE
            headerRoot.visibility = View.VISIBLE
        }

        // Nothing below runs without both points, a dataset and theme colors, so the header keeps
        // whatever text it had before.
        if (curPoint == null || prevPoint == null || report.datasets.isEmpty() || themes == null) return

        val precision = resolvePrecision(report, 0)
        val formatter = createNumberFormat(precision)

        val dataset = report.datasets[0]
        titleView.text = dataset.name
        subtitleView.text = seriesFrequency.format(curPoint.x)

        scoreView.text =
            ChartFormatter.formatYAxisValue(context, report, curPoint.y, LongDurationFormatter())

        // The change color depends on the dataset's direction as well as the sign, so a drop can
        // be colored as good when lower is better.
        val direction = dataset.scoreDetails.direction
        val change = curPoint.y - prevPoint.y
        val changeFormatted = ChartFormatter.formatMetricValue(change, context, precision)
        val changeColor = ChartFormatter.getChangeColor(themes, change, direction)

        // The text is wrapped in Unicode left-to-right override and pop-directional marks so the
        // arrow, number and percent keep their order in right-to-left locales. The content
        // description leaves these marks out.
        changeView.text = when {
            // No movement between the two points (also covers 0 -> 0)
            change == 0.0 -> {
                "\u202D${formatter.format(0L)} (0%)\u202C".also {
                    if (chartTag?.isAccessibilityEnabled() == true) {
                        changeView.contentDescription = "${formatter.format(0L)} (0%)"
                    }
                }
            }
            // previous 0, current non-zero -> show absolute change and percent defined as change / 1
            prevPoint.y == 0.0 && curPoint.y != 0.0 -> {
                val pct = decimalFormat.format(change)
                "${trendArrow(change)} \u202D$changeFormatted ($pct)\u202C"
                    .also {
                        if (chartTag?.isAccessibilityEnabled() == true) {
                            changeView.contentDescription = "${trendArrow(change)} $changeFormatted ($pct)"
                        }
                    }
            }
            // previous 0 and current 0 -> same as movement with 0%
            prevPoint.y == 0.0 && curPoint.y == 0.0 -> {
                "${trendArrow(change)} \u202D${formatter.format(change)} (0%)\u202C"
                    .also {
                        if (chartTag?.isAccessibilityEnabled() == true) {
                            changeView.contentDescription = "${trendArrow(change)} ${formatter.format(change)} (0%)"
                        }
                    }
            }
            // regular case
            else -> {
                val pct = decimalFormat.format(change / prevPoint.y)
                "${trendArrow(change)} \u202D$changeFormatted ($pct)\u202C"
                    .also {
                        if (chartTag?.isAccessibilityEnabled() == true) {
                            changeView.contentDescription = "${trendArrow(change)} $changeFormatted ($pct)"
                        }
                    }
            }
        }
        changeView.setTextColor(changeColor)

        changeDescriptionView.text = LocaleStringFormatter.getStringFromContext(
            context,
            R.string.common_since,
            seriesFrequency.format(prevPoint.x)
        )

        // Without targets both target views are hidden, and the method ends here.
        if (targetData.isEmpty()) {
            targetLayout?.visibility = View.GONE
            targetDescriptionView.visibility = View.GONE
            return
        }

        // This takes the last target in list order whose x is not after the current point, meaning
        // the target in force at that time.
        val target = targetData.lastOrNull { it.x <= curPoint.x }

        // Gap is positive when the score beats the target. With Maximize, score 90 against target
        // 100 gives -10; with Minimize the same values give +10. A null direction gives 0, which
        // leads to the zero-gap text.
        val gap = when (direction) {
            Direction.Maximize -> curPoint.y - (target?.y ?: 0.0)
            Direction.Minimize, Direction.None -> (target?.y ?: 0.0) - curPoint.y
            null -> 0.0
        }

        val gapUnit = ChartFormatter.formatMetricValue(gap, context, precision)
            .applyUnitFormat(report.formattersConfig?.unitFormat)

        val targetValue = formatTargetValue(target, report.formattersConfig, precision)

        // A null target yields an empty string, which hides the target layout below. For example,
        // gap -10 against target 100 shows "(-10.0%)". A zero target divides by 1, so a gap of 3
        // shows "(300.0%)".
        val html = when {
            target == null -> ""
            gap == 0.0 -> "Target <b>${targetValue.truncateLabel()}</b> | Gap <b>${formatter.format(0L).truncateLabel()}</b> (0%)"
            target.y == 0.0 -> "Target <b>${targetValue.truncateLabel()}</b> | Gap <b>${gapUnit.truncateLabel()}</b> (${decimalFormat.format(gap / 1.0)})"
            else -> "Target <b>${targetValue.truncateLabel()}</b> | Gap <b>${gapUnit.truncateLabel()}</b> (${decimalFormat.format(gap / target.y)})"
        }

        targetDescriptionView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Visibility follows the rendered text, so an empty html string leaves the layout gone.
        targetLayout?.visibility =
            if (targetDescriptionView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A non-null target's y is formatted at the given precision and then put into the unit
     * pattern. A null target gives an empty string.
     */
    private fun formatTargetValue(
        target: Data?,
        formattersConfig: FormattersConfig?,
        decimalPrecision: Int
    ): String {
        val rawValue = target?.y
        return when {
            target == null -> target?.valueFormatted.orEmpty()
            else -> ChartFormatter.formatMetricValue(rawValue!!, context, decimalPrecision)
                .applyUnitFormat(formattersConfig?.unitFormat)
        }
    }

    private fun isSingleDataSet(dataSet: LineDataSet): Boolean =
        dataSet.entries.size == 1

    /**
     * Zero counts as upward.
     */
    private fun trendArrow(change: Double) =
        if (change >= 0) "▲" else "▼"

    /**
     * Labels longer than 10 characters are cut to their first 10 plus "...". For example,
     * "1234567890123" becomes "1234567890...".
     */
    private fun String.truncateLabel(): String {
        if (this.isEmpty()) return ""
        return if (this.length > 10) "${this.substring(0, 10)}..." else this
    }

    /**
     * The listener is told of the selection first. The point is then read aloud as "x value <date>
     * y value <formatted value>" through the accessibility manager.
     */
    private fun announceSelection(point: Data, highlight: Highlight?) {
        val x = seriesFrequency.format(point.x)
        val y = point.valueFormatted
        chartListener.onPointSelected(Entry(point.x.toFloat(), point.y.toFloat()), highlight)
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val message = "x value $x y value $y"
        AccessibilityUtils.announce(accessibilityManager, message, context.packageName)
    }

    /**
     * The clear-header view is shown and every value field is blanked, while the title is kept.
     */
    private fun resetHeader() {
        clearHeaderView.visibility = View.VISIBLE
        headerRoot.visibility = View.VISIBLE
        subtitleView.text = ""
        scoreView.text = ""
        changeView.text = ""
        changeDescriptionView.text = ""
        targetDescriptionView.text = ""
        targetLayout?.visibility = View.GONE
    }

    /**
     * This dataset is for the main chart; createLineDataSet builds an identically styled one for
     * the sparkline, so each chart holds its own instance.
     */
    private fun createBarDataSet(report: LatestScoreModel) =
        LineDataSet(report.toScoreEntries(), "").apply {
            val color = report.getFirstColor(context)

            setFillDrawable(report.createGradientFill(context))
            setHighLightColor(ViewUtils.getColor(context, app.resources2.DrawableIds.drawableId12))
            setColor(color)
            setLineWidth(1f)
            setDrawHorizontalHighlightIndicator(false)
            setDrawValues(false)
            setDrawCircles(false)
            setDrawFilled(true)
        }

    private fun createLineDataSet(report: LatestScoreModel) =
        LineDataSet(report.toScoreEntries(), "").apply {
            val color = report.getFirstColor(context)

            setFillDrawable(report.createGradientFill(context))
            setHighLightColor(ViewUtils.getColor(context, app.resources2.DrawableIds.drawableId12))
            setColor(color)
            setLineWidth(1f)
            setDrawHorizontalHighlightIndicator(false)
            setDrawValues(false)
            setDrawCircles(false)
            setDrawFilled(true)
        }

    /**
     * The target is drawn as a stepped line with highlighting turned off, so taps and drags only
     * ever select score points.
     */
    private fun createTargetDataSet(report: LatestScoreModel) =
        LineDataSet(report.targetEntries(), "").apply {
            themeColorsLiveData.value?.let {
                setColor(it.dialogTitleColor)
            } ?: run {
                setColor(ViewUtils.getColor(context, ThemeAttrs.defaultColorAttr))
            }

            setLineWidth(1f)
            setHighlightEnabled(false)
            setMode(LineDataSet.Mode.STEPPED)
            setDrawValues(false)
            setDrawCircles(false)
        }

    /**
     * Integer and fraction digits are fixed. For example, precision 2 formats 0 as "0.00".
     * Separators follow the default locale.
     */
    private fun createNumberFormat(decimalPrecision: Int) = DecimalFormat().apply {
        minimumIntegerDigits = 1
        minimumFractionDigits = decimalPrecision
        maximumFractionDigits = decimalPrecision
    }

    /**
     * "{0}" in the pattern is replaced by the value. For example, "{0} pts" applied to "12" gives
     * "12 pts". A null pattern leaves the value as it is.
     */
    private fun String.applyUnitFormat(format: String?): String =
        format?.replace("{0}", this) ?: this

    /**
     * Two or fewer points get half a unit of padding on each side and no zoom limit change.
     * Otherwise the maximum zoom is size / 4, with a floor of 4: 10 points gives 2.5, so 4 is
     * used; 40 points gives 10.
     */
    private fun configureXAxisRange(dataSet: LineDataSet) {
        val entries = dataSet.entries
        val size = entries.size

        when {
            size <= 2 -> {
                binding.lineChart.xAxis.setSpaceMin(0.5f)
                binding.lineChart.xAxis.setSpaceMax(0.5f)
            }

            size / 4f <= 4f
            -> binding.lineChart.viewPortHandler.setMaximumScaleX(4f)

            else -> binding.lineChart.viewPortHandler.setMaximumScaleX(size / 4f)
        }
    }
}
