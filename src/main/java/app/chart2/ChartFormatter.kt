package app.chart2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import app.chart.bar.RotatedAxisTitleRenderer
import app.homepage.CardListener
import app.model.ThemeColors
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.Direction
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.github.mikephil.charting.highlight.Highlight
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow

/**
 * Unified formatting utilities for CLP chart rendering.
 */
internal object ChartFormatter {
    
    /**
     * Whole numbers print without decimals and all other values print with two. For example, 3.0
     * gives "3" and 3.456 gives "3.46". The result follows the default locale.
     */
    private val valueFormatter: (Double) -> String = { value ->
        if (value % 1 == 0.0) "%.0f" else "%.2f"
    }
    
    private val fadeAnimator = ValueAnimator()
    
    fun trackChartPreviewTap(
        chartItem: ChartItem, 
        actionModelListener: CardListener, 
        chartOrientation: String
    ) {
        val hashMap = HashMap<String, Any>()
        // A null title is sent as an empty string, since the map holds only non-null values.
        hashMap[AppseeAnalyticsTracker.AnalyticsKey.CHART_TITLE.keyString] = chartItem.title ?: ""
        hashMap[AppseeAnalyticsTracker.AnalyticsKey.CHART_TYPE.keyString] = chartItem.chartReportModel.chartTypeDisplayName
        hashMap[AppseeAnalyticsTracker.AnalyticsKey.CHART_ORIENTATION.keyString] = chartOrientation
        actionModelListener.onAnalyticsEvent(
            AppseeAnalyticsTracker.AnalyticsEvent.TAP_CHART_PREVIEW.eventString, 
            hashMap
        )
    }
    
    /**
     * Builds the complete drill-down URL for a time series report.
     * URL format: "{tableName}_list.do?sysparm_query={filterQuery}^{aggregateQuery}"
     * 
     * @param report The time series report model
     * @param data The selected data series entry, or null to use the report's drilldown URL
     * @return The complete drill-down URL or the fallback drilldown URL
     */
    fun buildDrilldownUrl(report: TimeSeriesReportModel, data: DataSeriesEntry?): String {
        // Without a selected entry, the report's own drilldown URL is used unchanged.
        if (data == null) {
            return report.getDrilldownUrl()
        }
        val seriesConfig = report.seriesConfig[data.dataSetKey]
        val xLabel = getXLabel(report, data)

        var filterQuery = seriesConfig?.filterQuery.orEmpty()
        // Aggregate queries are keyed by the x label, so the label type from getXLabel must match
        // the keys.
        var aggregateQuery = seriesConfig?.aggregateQueries?.get(xLabel)?.toString().orEmpty()
        
        // With a filter, the queries are joined by "^". For example, "active=true" and "x" give
        // "active=true^x". Without a filter, only the aggregate query is used.
        if (filterQuery.isNotEmpty()) {
            aggregateQuery = "$filterQuery^$aggregateQuery"
        }
        
        return "${seriesConfig?.tableName}_list.do?sysparm_query=${aggregateQuery}"
    }
    
    /**
     * Applies ellipsis to text if it exceeds the specified width in the paint's measuring context.
     * 
     * @param paint The TextPaint used for measurement
     * @param desireHeight The desired width constraint
     * @param text The text to potentially ellipsize
     * @return The ellipsized text
     */
    fun ellipsizeText(paint: TextPaint, desireHeight: Float, text: String): String {
        // desireHeight is used as the available width in pixels. Text that fits is returned whole,
        // and longer text is cut at the end with an ellipsis.
        val textWithEllipsis = TextUtils.ellipsize(text, paint, desireHeight, TextUtils.TruncateAt.END)
        return textWithEllipsis.toString()
    }
    
    /**
     * Finds the relative URL parameter ID from a list of parameter fields.
     * 
     * @param paramFields The list of parameter fields from document metadata
     * @return The parameter ID if a RELATIVE_URL type field exists, null otherwise
     */
    fun findRelativeUrlParamId(paramFields: List<ParamFieldModel>): String? {
        // Only the first RELATIVE_URL field counts. When no field matches, the result is null.
        return paramFields.find {
            ParamFieldModel.ParamType.parse(it.type) == ParamFieldModel.ParamType.RELATIVE_URL
        }?.id
    }
    
    /**
     * Formats a single plain number with automatic precision adjustment based on value.
     * 
     * @param value The numeric value to format
     * @return Formatted string with appropriate decimal places (0 or 2)
     */
    fun formatPlainValue(value: Double): String {
        val pattern = valueFormatter(value)
        return String.format(pattern, value)
    }

    /**
     * Formats a numeric value, adding an upper-case metric suffix from the
     * documents_metric_alphabet resource for values of 1000 and above.
     * 
     * @param value The numeric value to format
     * @param context Android context for accessing string resources
     * @param precision The number of decimal places to display (default: 0, null is treated as 0)
     * @return Formatted string with the unit suffix where one applies
     */
    fun formatMetricValue(
        value: Double,
        context: Context,
        precision: Int? = 0
    ): String {
        val absValue = abs(value)
        val bigDecimal = BigDecimal(absValue).stripTrailingZeros()
        // Values below 1000 get no suffix and are rounded with their sign intact. A null precision
        // counts as 0.
        if (bigDecimal < BigDecimal(1000)) {
            return roundToPrecision(value, precision ?: 0)
        }
        
        val metricAlphabet = context.getString(R.string.documents_metric_alphabet)
        // Since the value is at least 1000, exp is at least 1. For example, 1500 gives
        // ln(1500)/ln(1000) ≈ 1.06, so exp is 1.
        val exp = (ln(bigDecimal.toDouble()) / ln(1000.0)).toInt()
        // Caps the index at the alphabet length, so suffixIndex - 1 stays in range whenever the
        // alphabet is not empty. Larger values are divided by the last suffix's power of 1000
        // only.
        val suffixIndex = min(exp, metricAlphabet.length)
        
        // Scales by the chosen power of 1000. For example, 1500 with suffixIndex 1 becomes 1.5.
        var formattedValue = bigDecimal.toDouble() / 1000.0.pow(suffixIndex.toDouble())
        // Scaling works on the absolute value, so the sign is put back here. For example, -2500
        // becomes -2.5.
        if (value < 0) {
            formattedValue *= -1
        }
        
        val valueString = roundToPrecision(formattedValue, precision ?: 0)
        val suffix = metricAlphabet[suffixIndex - 1]
        // The second format argument is ignored by the "%s" pattern, so the result is the rounded
        // number followed by the upper-cased suffix letter.
        return String.format("%s", valueString, suffix) + suffix.uppercaseChar()
    }

    /**
     * Determines the appropriate color for a change indicator based on trend direction.
     * 
     * @param themeColors Current theme colors for styling
     * @param change The numeric value of the change (null or 0 returns default dialog title color)
     * @param direction The trend direction; None always uses the default dialog title color
     * @return themeColorLowerAltP or themeColorLowerAltR depending on the sign of the change
     *         and the direction, or dialogTitleColor when there is no change or no direction
     */
    fun getChangeColor(themeColors: ThemeColors, change: Double?, direction: Direction?): Int {
        // A missing or zero change and a missing direction all use the neutral title color.
        if (change == null || change == 0.0 || direction == null) {
            return themeColors.dialogTitleColor
        }
        return when (direction) {
            Direction.None -> themeColors.dialogTitleColor
            // Minimize and Maximize swap the colors. A positive change gives themeColorLowerAltP
            // under Minimize and themeColorLowerAltR under Maximize.
            Direction.Minimize -> if (change > 0) themeColors.themeColorLowerAltP else themeColors.themeColorLowerAltR
            Direction.Maximize -> if (change > 0) themeColors.themeColorLowerAltR else themeColors.themeColorLowerAltP
        }
    }
    
    /**
     * Determines which stack fragment a bar chart entry belongs to based on highlight position.
     * 
     * @param e The bar entry to check
     * @param high The highlight object containing stack index information
     * @return The stack index: 0 for non-stacked bars, highlighted stack index for stacked bars
     * 
     * Logic:
     * 1. Non-stacked bars (stack index == -1): Return 0
     * 2. Stack index past the entry's values: Return the stack index minus one
     * 3. Negative stack (single fragment): Return 0
     * 4. Positive stacks (multiple fragments): Return actual highlighted index
     */
    fun getStackIndex(e: BarEntry, high: Highlight): Int {
        val stackIndex = when {
            // Non-stacked bars
            high.getStackIndex() == -1 -> 0
            // Index past the entry's values falls back to the previous index
            high.getStackIndex() >= e.getRanges().size -> high.getStackIndex() - 1
            // Negative stack has one fragment which is always at index 0
            e.getRanges().size == 1 -> 0
            // Positive stacks with multiple fragments use the actual highlighted index
            else -> high.getStackIndex()
        }
        return stackIndex
    }
    
    /**
     * Formats an Y-axis value based on the report type and precision configuration.
     * 
     * Provides unified formatting logic for all relation report types
     * (time series, bar, donut, latest score) by checking
     * the formattersConfig 
     * 
     * @param context Android context for resource access
     * @param report The relation report model
     * @param yValue The Y-axis value to format
     * @param chartDurationFormatter Duration formatter for time-based values
     * @return Formatted string representation of the Y value
     */
    fun formatYAxisValue(
        context: Context,
        report: ChartReportModel,
        yValue: Double,
        chartDurationFormatter: ValueFormatter
    ): String {
        val decimalFormat = createFixedPrecisionFormat(0)
        return when (report) {
            is TimeSeriesReportModel -> {
                val formattersConfig = report.formattersConfig
                when {
                    formattersConfig == null -> {
                        // Time series without a formatter config use two decimal places.
                        formatMetricValue(yValue, context, 2)
                    }
                    // The duration formatter receives the value truncated to a Long, so any
                    // fraction is dropped.
                    formattersConfig.yAxisDuration -> {
                        chartDurationFormatter.formatValue(
                            yValue.toLong(),
                            context
                        )
                    }
                    formattersConfig.unitFormat.isEmpty() -> {
                        formatMetricValue(
                            yValue,
                            context,
                            formattersConfig.precision
                        )
                    }
                    else -> {
                        // "{0}" in the unit format is replaced by the formatted number. For
                        // example, "{0} ms" with 42 at precision 0 gives "42 ms".
                        formattersConfig.unitFormat.replace(
                            "{0}",
                            formatMetricValue(
                                yValue,
                                context,
                                formattersConfig.precision
                            )
                        )
                    }
                }
            }

            is LatestScoreModel -> {
                val formattersConfig = report.formattersConfig
                val score = formatMetricValue(
                    yValue,
                    context,
                    formattersConfig?.precision ?: 2
                )
                formattersConfig?.let {
                    if (it.unitFormat.isEmpty()) {
                        score
                    } else {
                        it.unitFormat.replace("{0}", score)
                    }
                } ?: score
            }

            else -> decimalFormat.format(yValue)
        }
    }

    /**
     * Builds a StringParamValue based on the report type and optional selection data.
     * 
     * @param fieldId The parameter field ID
     * @param chartReportModel The chart report model
     * @param data Optional selection data for time series charts
     * @return StringParamValue containing the appropriate value for the report type
     */
    fun buildParamValue(
        fieldId: String,
        chartReportModel: ChartReportModel?,
        data: DataSeriesEntry? = null
    ): StringParamValue? {
        return when (chartReportModel) {
            is TimeSeriesReportModel -> {
                val drillDownUrl = buildDrilldownUrl(chartReportModel, data)
                StringParamValue(fieldId, drillDownUrl)
            }
            else -> {
                // Other report types, including a null model, produce a value only when
                // firstClickBehavior is set.
                val firstClickBehavior = chartReportModel?.firstClickBehavior
                if (firstClickBehavior != null) {
                    StringParamValue(fieldId, firstClickBehavior.value)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Handles chart click events by processing redirection and parameter settings.
     * 
     * For a redirection to a document, the document's relative URL parameter is filled
     * with a value built from the report:
     * - Time series reports: Uses drilldown URL logic
     * - Other report types: Uses the value of the report's firstClickBehavior
     * The redirection is then passed to the listener and the tap is tracked.
     * 
     * @param chartItem The chart item containing metadata and report model
     * @param actionModelListener The listener to handle redirection
     * @param documentRepository Repository to fetch document metadata
     * @param chartOrientation The current chart orientation for analytics tracking
     */
    fun handleChartClick(
        chartItem: ChartItem,
        actionModelListener: CardListener,
        documentRepository: DocumentRepository,
        chartOrientation: String = BaseAlpChartSectionModel.Orientation.VERTICAL.displayValue
    ) {
        // The parameter is set on the redirection before the listener receives it. Each missing
        // piece (no redirection, no metadata, no relative URL field, no param value) leaves the
        // redirection unchanged.
        val redirection = chartItem.chartMetadata.redirection
        redirection?.apply {
            if (type == Redirection.RedirectionType.TO_DOCUMENT) {
                documentRepository.getDocumentMetadata(destinationDocumentId)?.let { docMetadata ->
                    findRelativeUrlParamId(docMetadata.getParamFields())?.let { id ->
                        buildParamValue(
                            fieldId = id,
                            chartReportModel = chartItem.chartReportModel
                        )?.let { paramValue ->
                            setParam(paramValue)
                        }
                    }
                }
            }
        }
        // Called even when redirection is null, and the tap is tracked in every case.
        actionModelListener.onRedirected(redirection)
        trackChartPreviewTap(chartItem, actionModelListener, chartOrientation)
    }

    /**
     * Rounds a value to the specified precision using standard rounding rules.
     * 
     * @param truncateValue The value to round
     * @param precision The number of decimal places
     * @return String representation of the rounded value
     */
    fun roundToPrecision(truncateValue: Double, precision: Int): String {
        val doubleValue = try {
            createFixedDecimalFormat(precision).format(truncateValue).toDouble()
        } catch (e: NumberFormatException) {
            truncateValue
        }
        // A value that rounds to a whole number drops its decimals. For example, 1.996 at
        // precision 2 becomes "2.00", then 2.0, then "2". 2.5 at precision 2 stays "2.50".
        val requiredPrecision = if (doubleValue % 1 == 0.0) 0 else precision
        val pureRoundedVal = BigDecimal(doubleValue).stripTrailingZeros().toPlainString().toBigDecimal()
        return createFixedDecimalFormat(requiredPrecision).format(pureRoundedVal)
    }

    /**
     * Creates a DecimalFormat instance.
     * This format ensures at least one integer digit and a fixed number of digits after the decimal point.
     * 
     * @param decimalPrecision The number of decimal places to display
     * @return A configured DecimalFormat instance with fixed decimal places
     */
    fun createFixedDecimalFormat(decimalPrecision: Int): DecimalFormat {
        // Uses the default locale with grouping and HALF_EVEN rounding. For example, 1234.5 at
        // precision 0 gives "1,234" in a US locale.
        return DecimalFormat().apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = decimalPrecision
            maximumFractionDigits = decimalPrecision
        }
    }

    /**
     * Creates a DecimalFormat instance.
     * This format ensures at least one integer digit and a fixed number of digits after the decimal point.
     * 
     * @param decimalPrecision The number of decimal places to display
     * @return A configured DecimalFormat instance with fixed decimal places
     */
    fun createFixedPrecisionFormat(decimalPrecision: Int): DecimalFormat {
        // Used for values with no formatter config. At precision 0 the fraction is rounded away
        // and thousands are grouped.
        return DecimalFormat().apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = decimalPrecision
            maximumFractionDigits = decimalPrecision
        }
    }

    /**
     * Creates a stroke paint for Canvas drawing operations.
     * 
     * @param strokeWidth The width of the stroke in pixels
     * @param color Optional color for the stroke (null keeps color unchanged)
     * @return Configured Paint instance with anti-aliasing enabled
     */
    fun createStrokePaint(strokeWidth: Float, color: Int?): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            // A null color leaves the Paint's default color in place.
            color?.let { this.color = it }
        }
    }

    /**
     * Gets the x-axis label based on report type.
     * 
     * For donut and bar charts, uses xDisplayValue. For other charts, uses xValue.
     * Returns empty string if the value is null.
     * 
     * @param report The time series report model
     * @param data The selected data entry, or null
     * @return The x-axis label, or empty string if null
     */
    fun getXLabel(report: TimeSeriesReportModel, data: DataSeriesEntry?): String {
        // Donut and bar reports label by display value and other reports by raw x value. A null
        // entry or value gives "".
        return if (report is DonutReportModel || report is BarReportModel) {
            data?.xDisplayValue
        } else {
            data?.xValue
        }.orEmpty()
    }
    
    /**
     * Gets the precision value from a report's formatters configuration.
     * 
     * When precision config is not present, or when the value is negative,
     * returns 1.
     * 
     * @param report The time series report model
     * @return The precision value, or 1 if not specified or negative
     */
    fun getPrecision(report: TimeSeriesReportModel): Int {
        // Zero is kept as a valid precision, while a negative value falls back to 1. For example,
        // -1 gives 1.
        return report.formattersConfig?.precision?.takeIf { it >= 0 } 
            ?: 1
    }
    
    /**
     * Fades the line chart's left Y axis renderer in or out.
     * 
     * @param lineChart The line chart to fade
     * @param fadeIn True to show (fade in), false to hide (fade out)
     */
    fun fadeLineChart(lineChart: LineChart, fadeIn: Boolean) {
        val leftYAxisRenderer = lineChart.rendererLeftYAxis
        
        // Charts whose renderer is not a YAxisTitleRenderer are left without animation.
        if (leftYAxisRenderer !is YAxisTitleRenderer) {
            return
        }

        val fieldType = leftYAxisRenderer
        // Both charts share one animator, so any running fade is stopped before the new range is
        // set.
        fadeAnimator.cancel()

        if (fadeIn) {
            // Alpha runs over the full 0 to 255 range for 300 ms.
            fadeAnimator.setIntValues(0, 255)
        } else {
            fadeAnimator.setIntValues(255, 0)
        }

        fadeAnimator.duration = 300L
        fadeAnimator.removeAllUpdateListeners()
        fadeAnimator.addUpdateListener { animator -> onLineFadeUpdate(lineChart, fieldType, animator) }
        fadeAnimator.start()
    }
    
    /**
     * Fades the bar chart's left Y axis renderer in or out.
     * 
     * @param barChart The bar chart to fade
     * @param fadeIn True to show (fade in), false to hide (fade out)
     */
    fun fadeBarChart(barChart: BarChart, fadeIn: Boolean) {
        val leftYAxisRenderer = barChart.rendererLeftYAxis
        
        // This cast throws unless the bar chart's left axis renderer is a
        // RotatedAxisTitleRenderer.
        val renderer = leftYAxisRenderer as RotatedAxisTitleRenderer
        
        fadeAnimator.cancel()

        if (fadeIn) {
            fadeAnimator.setIntValues(0, 255)
        } else {
            fadeAnimator.setIntValues(255, 0)
        }

        fadeAnimator.duration = 300L
        fadeAnimator.removeAllUpdateListeners()
        fadeAnimator.addUpdateListener { animator -> onBarFadeUpdate(barChart, renderer, animator) }
        fadeAnimator.start()
    }
    
    /**
     * Updates line chart visibility during fade animation.
     */
    private fun onLineFadeUpdate(
        lineChart: LineChart,
        fieldType: YAxisTitleRenderer,
        animator: ValueAnimator
    ) {
        // Invalidating redraws the chart so the new alpha becomes visible.
        lineChart.invalidate()
        fieldType.applyAlpha(animator.animatedValue as Int)
    }
    
    /**
     * Updates the chart's axis transparency during its fade animation.
     */
    private fun onBarFadeUpdate(
        barChart: BarChart,
        renderer: RotatedAxisTitleRenderer,
        animator: ValueAnimator
    ) {
        barChart.invalidate()
        renderer.setBackgroundAlpha(animator.animatedValue as Int)
    }

    /**
     * Hands touch handling back to the chart's parent ([enabled] true) or keeps the gesture on the
     * chart, so a scrolling parent cannot intercept it ([enabled] false).
     */
    fun setInteractionEnabled(chart: android.view.View, enabled: Boolean) {
        chart.parent?.requestDisallowInterceptTouchEvent(!enabled)
    }

    /**
     * At the end of a gesture ([reset] true) the parent gets touch events back; while a gesture
     * runs it may not intercept them.
     */
    fun updateGestureState(chart: android.view.View, reset: Boolean) = setInteractionEnabled(chart, reset)
}
