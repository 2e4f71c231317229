/*
 * Shows the header cards of one chart visualization in a RecyclerView, choosing one of four holder
 * classes from each entry's header type. The caller supplies the visualization and navigation flag
 * through the setters, then pushes entries through updateData. That call also records whether
 * accessibility patterns are wanted. onBindViewHolder wires the click and arrow for each card from
 * the visualization, lets the holder fill its own views, and then shows either a cached pattern
 * drawable or a plain background colour. Clicks and patterns work only after setVisualization has
 * run; until then every card is bound without a listener, an arrow or a pattern.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DetailBinding2
import app.binding2.ItemDetailBinding4
import app.binding2.ListItemBinding2
import app.binding2.TitledImageCellBindingBase
import chart.EntryInfo
import app.chart.ChartEntryInfo as PAEntryInfo
import app.chart.FieldType
import app.chart.HeaderType
import app.chart.LegendEntry
import app.chart.VisualizationEntryInfo
import app.chart.VisualizationEntryListener
import app.chart.VisualizationUtils
import app.chart2.ChartDrawableFactory
import app.chart2.ChartFormatter
import app.chart2.createLegendOffsets
import app.model.ThemeColors
import app.resources2.DrawableIds
import app.resources2.ResourceIdTable
import app.resources2.ResourceIds
import app.ui.drawable.DashedVerticalLineDrawable
import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.IndicatorDirection
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.Target
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.utils.ViewUtils
import diff.FilterDiffCallback
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * RecyclerView adapter for the header cards of a data visualization.
 *
 * Displays [LegendEntry] items with a header layout chosen by their header type. Handles
 * navigation clicks and, when accessibility is enabled, pattern drawables for the entries.
 */
class ChartAdapter2(
    private val navigationListener: VisualizationEntryListener,
    private val themeColors: ThemeColors,
    private val isDarkTheme: Boolean,
    private val useAppiumContentDescription: Boolean
) : RecyclerView.Adapter<ChartAdapter2.ChartItemViewHolder<ViewDataBinding, LegendEntry>>() {

    /**
     * Checked with isInitialized before each use in binding, so cards can be bound before any
     * visualization is set. onItemClick reads it without a check, but it can only run from
     * listeners that were attached while it was set.
     */
    private lateinit var visualization: Visualization

    /**
     * Passed to VisualizationUtils.isSingleTableSource to decide whether cards are clickable.
     */
    private var navigationExists = false

    /**
     * Taken from the latest updateData call, so a change in accessibility only shows on rows bound
     * after that call.
     */
    private var accessibilityEnabled = false

    /**
     * Backing list for every position-based callback; it is replaced in place by updateData rather
     * than reassigned.
     */
    private val items = arrayListOf<LegendEntry>()


    /**
     * Only its size is compared, to choose between a full reset and a diffed update on the next
     * updateData.
     */
    private var selectedCategories: List<ChartCategory> = listOf()
    /**
     * Pattern drawables keyed by pattern index.
     */
    private val drawableCache = mutableMapOf<Int, BitmapDrawable>()

    /**
     * When the number of selected categories is unchanged, the whole list is reset and scrolled to
     * the top. When it changes, DiffUtil animates the difference. For example, going from 2 to 3
     * selected categories takes the diff path.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        newData: List<LegendEntry>,
        newSelectedCategories: List<ChartCategory>,
        recyclerView: RecyclerView,
        isAccessibilityEnabled: Boolean
    ) {

        this.accessibilityEnabled = isAccessibilityEnabled

        if (selectedCategories.size == newSelectedCategories.size) {
            recyclerView.scrollToPosition(0)
            items.clear()
            items.addAll(newData)
            notifyDataSetChanged()
        } else {
            // The old entries are copied before clearing, because items is cleared and refilled in
            // place and the diff needs a snapshot of the previous contents.
            val oldItems = ArrayList(items)
            items.clear()
            items.addAll(newData)
            // ItemDiffCallback reports contents as never equal, so every matched item is still
            // dispatched as a change and rebound.
            val diffCallback = ItemDiffCallback(oldItems, items)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(this)
        }
        // Stored after the comparison so that the next call compares against this one.
        selectedCategories = newSelectedCategories
    }

    /**
     * Read on every bind, so it should be set before updateData for the first rows to use it.
     */
    fun setNavigationExists(isNavigationExists: Boolean) {
        this.navigationExists = isNavigationExists
    }

    /**
     * Cached drawables are cleared because the kind of drawable built for an index depends on the
     * visualization type.
     */
    fun setVisualization(visualization: Visualization) {
        this.visualization = visualization
        drawableCache.clear()
    }

    /**
     * Base holder that gives the adapter one shape for all header layouts. Each subclass maps the
     * clickable card, the pattern image and the arrow to views in its own binding. It also picks
     * the pattern index for its row, so onBindViewHolder can configure any holder the same way.
     */
    abstract class ChartItemViewHolder<T : ViewDataBinding, V : LegendEntry>(
        itemView: View,
        val binding: T,
        val themeColors: ThemeColors,
        val isDarkTheme: Boolean,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Taken once from the binding's root view and used for all string and resource lookups in
         * the subclasses.
         */
        protected val context: Context = binding.root.context

        abstract fun bind(item: V)

        abstract val cardView: FrameLayout

        abstract val accessibleShape: ImageView

        abstract val arrowView: View

        /**
         * The index returned is 1-based in the dashed-line path of createPatternDrawable.
         */
        abstract fun getPatternIndex(data: List<LegendEntry>, position: Int): Int

        /**
         * Holder for the default layout, used for every view type that onCreateViewHolder does not
         * match.
         */
        class CardViewHolder(
            itemView: View,
            binding: ListItemBinding2,
            themeColors: ThemeColors,
            isDarkTheme: Boolean
        ) : ChartItemViewHolder<ListItemBinding2, LegendEntry>(itemView, binding, themeColors, isDarkTheme) {

            override val cardView: FrameLayout
                get() = binding.frame

            override val accessibleShape: ImageView
                get() = binding.icon

            override val arrowView: View
                get() = binding.badge

            /**
             * Passes the theme colours, the dark-theme flag and the entry to the binding, then
             * uses the entry's formatted value as the title.
             */
            override fun bind(item: LegendEntry) {
                binding.setHeader(themeColors)
                binding.setSelected(isDarkTheme)
                binding.setItem(item)

                binding.setTitle(item.formatValue(context))
            }

            /**
             * Uses the entry's height value as the pattern index.
             */
            override fun getPatternIndex(data: List<LegendEntry>, position: Int): Int {
                return data[position].entryInfo.height
            }
        }

        /**
         * Holder for the duration header layout. For donut and pie charts with a known total it
         * shows the value, its share and the total.
         */
        class TotalHeaderViewHolder(
            itemView: View,
            binding: TitledImageCellBindingBase,
            themeColors: ThemeColors,
            isDarkTheme: Boolean
        ) : ChartItemViewHolder<TitledImageCellBindingBase, LegendEntry>(itemView, binding, themeColors, isDarkTheme) {

            override val cardView: FrameLayout
                get() = binding.container

            override val accessibleShape: ImageView
                get() = binding.icon

            override val arrowView: View
                get() = binding.badge

            /**
             * Sets the title to the formatted value and its percentage share, and the secondary
             * text to the formatted total. The total's string gets an empty second argument.
             */
            private fun updateTotalHeader(
                totalValue: Float,
                yValue: Float,
                formattedValue: String,
                format: Format?,
                fieldType: FieldType
            ) {
                // The percentage is the absolute share of the total with 2 decimals. For example,
                // a value of -25 against a total of 200 gives 12.50. A total of 0 gives a share
                // of 0.
                val formattedPercent = ChartFormatter.roundToPrecision(if (totalValue == 0f) 0.0 else abs(yValue.toDouble()) / totalValue.toDouble() * 100, 2)

                binding.setTitle(LocaleStringFormatter.getStringFromContext(
                    context,
                    R.string.data_visualization_chart_header_value_format_duration,
                    formattedValue,
                    formattedPercent
                ))

                val formattedTotal = VisualizationUtils.formatTotal(totalValue.toDouble(), context, format, fieldType)
                val totalText = LocaleStringFormatter.getStringFromContext(
                    context,
                    R.string.data_visualization_chart_header_total_format,
                    formattedTotal,
                    ""
                )

                binding.secondaryText.text = totalText
            }

            /**
             * Only donut and pie entries with a non-null valueMax show the share and the total,
             * and only they make secondaryText visible. Every other case hides it and shows the
             * plain value. The entry's scale is the value whose share is taken, for example a
             * scale of 50 with a valueMax of 200 gives 25.00.
             */
            override fun bind(item: LegendEntry) {
                binding.setItem(themeColors)
                binding.setEnabled(isDarkTheme)
                binding.setPresenter(item)

                val info = item.entryInfo
                if (info.visualizationType == VisualizationType.DONUT || info.visualizationType == VisualizationType.PIE) {
                    val total = info.valueMax
                    if (total != null) {
                        updateTotalHeader(
                            totalValue = total.toFloat(),
                            yValue = info.scale,
                            formattedValue = item.formatValue(context),
                            format = info.format,
                            fieldType = info.fieldType
                        )
                        ViewUtils.show(binding.secondaryText)
                    } else {
                        ViewUtils.hide(binding.secondaryText)
                        binding.setTitle(item.formatValue(context))
                    }
                } else {
                    ViewUtils.hide(binding.secondaryText)
                    binding.setTitle(item.formatValue(context))
                }
            }

            override fun getPatternIndex(data: List<LegendEntry>, position: Int): Int {
                return data[position].entryInfo.height
            }
        }

        /**
         * Holder for the long header with subtitle. When a maximum is known it shows the value,
         * prefix and share in the title and the total in the subtitle.
         */
        class LongHeaderViewHolder(
            itemView: View,
            binding: DetailBinding2,
            themeColors: ThemeColors,
            isDarkTheme: Boolean
        ) : ChartItemViewHolder<DetailBinding2, LegendEntry>(itemView, binding, themeColors, isDarkTheme) {

            override val cardView: FrameLayout
                get() = binding.rootFrame

            override val accessibleShape: ImageView
                get() = binding.iconView

            override val arrowView: View
                get() = binding.closeButton

            /**
             * The share uses the same rule as the duration header: the absolute value over the
             * total, times 100, to 2 decimals, or 0 for a zero total. For example, a value of 30
             * against 120 gives 25.00. The title string is built from the context and the subtitle
             * from its resources, and both take the prefix.
             */
            private fun updateLongHeader(
                totalValue: Float,
                yValue: Float,
                formattedValue: String,
                format: Format?,
                prefix: String?,
                fieldType: FieldType
            ) {
                val formattedTotal = VisualizationUtils.formatTotal(totalValue.toDouble(), context, format, fieldType)
                val formattedTotalWithPrefix = LocaleStringFormatter.getStringFromContext(
                    context,
                    R.string.data_visualization_chart_header_value_format,
                    formattedValue,
                    prefix,
                    ChartFormatter.roundToPrecision(if (totalValue == 0f) 0.0 else abs(yValue.toDouble()) / totalValue.toDouble() * 100, 2)
                )
                val formattedTotalWithPrefixResolved = LocaleStringFormatter.getStringFromResources(
                    context.resources,
                    R.string.data_visualization_chart_header_total_format,
                    formattedTotal,
                    prefix
                )

                binding.setTitle(formattedTotalWithPrefix)
                binding.setSubtitle(formattedTotalWithPrefixResolved)
            }

            /**
             * Clears the subtitle so that a recycled holder does not keep a total from an earlier
             * row.
             */
            private fun updateValueOnly(formattedValue: String) {
                binding.setTitle(formattedValue)
                binding.setSubtitle("")
            }

            /**
             * valueMax decides the layout: when it is present the title carries the share and the
             * subtitle the total, and when it is null only the value is shown. The description,
             * theme and badge count are set in both cases. The badge count comes from the entry's
             * width.
             */
            override fun bind(item: LegendEntry) {
                val info = item.entryInfo

                val formattedValue = item.formatValue(context)

                info.valueMax?.let { valueMax ->
                    updateLongHeader(
                        totalValue = valueMax.toFloat(),
                        yValue = info.scale,
                        formattedValue = formattedValue,
                        format = info.format,
                        prefix = info.prefix,
                        fieldType = info.fieldType
                    )
                } ?: run {
                    updateValueOnly(formattedValue)
                }

                info.description.let {
                   binding.setDescription(info.description)
                }

                binding.setHeaderState(themeColors)
                binding.setVisible(isDarkTheme)
                binding.setBadgeCount(info.width)
            }

            override fun getPatternIndex(data: List<LegendEntry>, position: Int): Int {
                return data[position].entryInfo.height
            }
        }

        /**
         * Holder for single-score entries. It shows the value, the change with a trend arrow, date
         * texts and, when enabled, a target row. Its bind expects a VisualizationEntryInfo whose
         * entryInfo is a ChartEntryInfo, and it casts to both at run time.
         */
        class ScoreViewHolder(
            itemView: View,
            binding: ItemDetailBinding4,
            themeColors: ThemeColors,
            isDarkTheme: Boolean,
            private val useAppiumContentDescription: Boolean,
            private val isTargetVisible: Boolean
        ) : ChartItemViewHolder<ItemDetailBinding4, VisualizationEntryInfo>(itemView, binding, themeColors, isDarkTheme) {

            override val cardView: FrameLayout
                get() = binding.header

            override val accessibleShape: ImageView
                get() = binding.icon

            override val arrowView: View
                get() = binding.arrow

            /**
             * Shows a "since" caption built from the date of the first data point in the entry.
             * The caption is hidden when there is no such point or the formatted text is empty.
             */
            private fun updateFromDate(info: PAEntryInfo) {
                val firstDate = (info.entry?.data as? MutableList<EntryInfo>)?.firstOrNull()?.date
                val wrapped = firstDate?.let { VisualizationFormatter.formatSinceText(listOf(it), context) }
                binding.caption.text = wrapped
                if (!wrapped.isNullOrEmpty()) {
                    ViewUtils.show(binding.caption)
                } else {
                    ViewUtils.hide(binding.caption)
                }
            }

            /**
             * Hides the date view whenever the formatter returns null or an empty string, so a
             * stale range from a recycled row is never left visible.
             */
            private fun updateDateRange(dates: List<String>) {
                val wrapped = VisualizationFormatter.formatDateRange(dates, ChartValueFormatter.AggregateMode.LATEST, context)
                binding.date.text = wrapped
                if (!wrapped.isNullOrEmpty()) {
                    ViewUtils.show(binding.date)
                } else {
                    ViewUtils.hide(binding.date)
                }
            }

            /**
             * Null or empty labels become an empty string. Labels longer than 10 characters keep
             * their first 10 characters plus the ellipsis, for example "123456789012" becomes
             * "1234567890...".
             */
            private fun truncateLabel(label: String?): String {
                return label?.takeIf { it.isNotEmpty() }?.let {
                    if (it.length > MAX_TRUNCATE_LENGTH) it.substring(0, MAX_TRUNCATE_LENGTH) + ELLIPSIS else it
                } ?: ""
            }

            /**
             * The ratio is the change divided by the baseline only when a target exists and the
             * baseline is positive; otherwise it is the change itself. With direction NONE the
             * sign is dropped. For example, a change of -30 against a baseline of 120 gives -0.25,
             * or 0.25 for NONE.
             */
            private fun computeChangeRatio(
                scoreChange: Float,
                target: Target?,
                baseline: Float?,
                indicatorDirection: IndicatorDirection
            ): Double {
                val ratio: Number = if (target != null && baseline != null && baseline > 0f) {
                    scoreChange / baseline
                } else {
                    scoreChange / 1.0
                }
                return if (indicatorDirection == IndicatorDirection.NONE) kotlin.math.abs(ratio.toDouble()) else ratio.toDouble()
            }

            /**
             * Whole percentages use the "#%" pattern and others the "0.0%" pattern.
             * DecimalFormat.applyPattern sets the digit counts from the chosen pattern. For
             * example, 0.25 gives "25%" and 0.125 gives "12.5%".
             */
            private fun formatPercent(value: Double): String {
                val maxDecimal = if ((value * 100) % 1 == 0.0) 0 else 2
                val formatter = DecimalFormat().apply {
                    minimumIntegerDigits = 1
                    minimumFractionDigits = maxDecimal
                    maximumFractionDigits = maxDecimal
                }
                // Rebuilding from the plain string form gives the formatter the exact decimal
                // expansion of the double, without an exponent.
                val bigDecimal = BigDecimal(BigDecimal(value).stripTrailingZeros().toPlainString())
                if (maxDecimal == 0) {
                    formatter.applyPattern(PATTERN_PERCENT_ZERO)
                } else {
                    formatter.applyPattern(PATTERN_PERCENT_ONE)
                }
                return formatter.format(bigDecimal)
            }

            /**
             * Returns null when there is no format or unit format, which updateTarget reads as
             * having no target. Otherwise the "{0}" placeholder is filled with the target value
             * rounded to the given precision, or with 0 when the target has no value.
             */
            private fun formatUnitValue(target: Target?, format: Format?, decimalPrecision: Int): String? {
                return format?.unitFormat?.let { unitFormat ->
                    val value = target?.value?.toDouble() ?: 0.0
                    unitFormat.replace("{0}", ChartFormatter.roundToPrecision(value, decimalPrecision))
                }
            }

            /**
             * With no unit format the text is returned unchanged. Otherwise it is placed into the
             * "{0}" placeholder, for example "{0} kg" with "12" gives "12 kg".
             */
            private fun appendUnit(target: String, unitFormat: String?): String {
                return unitFormat?.replace("{0}", target) ?: target
            }

            /**
             * Builds the change text from the entry's end value and, when there is one, the y
             * value of its point. The arrow badge is hidden first and only shown again by
             * updateArrow. The row is shown and the hint hidden by default. An empty result swaps
             * them so that the hint appears instead.
             */
            private fun updateChange(
                info: PAEntryInfo,
                indicatorDirection: IndicatorDirection
            ) {
                val start = info.endValue
                val color = VisualizationUtils.getIndicatorColor(themeColors, start?.toDouble(), indicatorDirection)
                ViewUtils.hide(binding.badge)
                ViewUtils.show(binding.row)
                ViewUtils.hide(binding.hint)
                val formattedChangeText = when {
                    // A zero change shows zero for both the value and the percentage, with no
                    // arrow.
                    start == 0f -> formatScoreChange(0f, 0f)
                    // With a data point, the percentage is the change over the point's y value
                    // times 100. For example, a change of 5 over 20 gives 25. When y is 0, only
                    // the change is shown. When y or the end value is null, the text becomes null.
                    info.entry != null -> info.entry?.y?.let { baseline ->
                        start?.let { start ->
                            updateArrow(start, color)
                            if (info.entry?.y != 0f) {
                                val formattedPercent = (start / baseline) * 100f
                                formatScoreChange(start, formattedPercent)
                            } else {
                                formatScoreChange(start, null)
                            }
                        }
                    }
                    else -> {
                        // Without a data point, a missing end value makes formatScoreChange return
                        // an empty string, which switches to the hint below.
                        updateArrow(start ?: 0f, color)
                        formatScoreChange(start, 0f)
                    }
                }

                // Only an empty string shows the hint. A null text falls to the else branch and is
                // set on the text view as is.
                if (formattedChangeText != null && formattedChangeText.isEmpty()) {
                    ViewUtils.hide(binding.row)
                    ViewUtils.show(binding.hint)
                } else {
                    binding.extra.text = formattedChangeText
                }
                binding.extra.setTextColor(color)
            }

            /**
             * The trend comes only from the sign of the value, so 0 gives STEADY.
             */
            private fun updateArrow(value: Float, color: Int) {
                val arrowView = binding.badge
                ViewUtils.show(arrowView)
                val trendDirection = when {
                    value > 0f -> Change.TrendDirection.UP
                    value < 0f -> Change.TrendDirection.DOWN
                    else -> Change.TrendDirection.STEADY
                }
                ChartHelper.bindTrendIcon(
                    trend = trendDirection,
                    trendIcon = arrowView,
                    context = context,
                    changeColor = color,
                    useAppiumContentDescription = useAppiumContentDescription
                )
            }

            /**
             * A null change yields an empty string, which updateChange treats as having no change
             * to show. A null percentage yields only the formatted change.
             */
            private fun formatScoreChange(change: Float?, percentage: Float?): String {
                if (change == null) {
                    return ""
                }

                val formattedChange = VisualizationUtils.formatValueWithUnit(context, change, Format(1)) ?: ""

                if (percentage == null) {
                    return formattedChange
                }

                val formattedPercentage = VisualizationUtils.formatValueWithUnit(context, percentage, Format(1))

                return LocaleStringFormatter.getStringFromContext(
                    context,
                    R.string.single_score_change_text,
                    formattedChange,
                    formattedPercentage
                )
            }

            /**
             * Fills the target row with the target and the current value with its ratio. When
             * there is no formatted target or no target object, both views fall back to the
             * empty-target and not-available strings.
             */
            @SuppressLint("SetTextI18n")
            private fun updateTarget(
                info: PAEntryInfo,
                indicatorDirection: IndicatorDirection
            ) {
                // The start value stands for the current value, with 0 used when it is missing.
                val currentTarget = info.startValue ?: 0f
                val formattedCurrent = ChartFormatter.formatMetricValue((info.startValue ?: 0f).toDouble(), context)
                val formattedCurrentValue = appendUnit(formattedCurrent, info.format?.unitFormat)
                val formattedTarget = formatUnitValue(info.target, info.format, 1)
                if (!formattedTarget.isNullOrEmpty() && info.target != null) {
                    val target = info.target?.value
                    if (target != null) {
                        binding.note.text = truncateLabel(formattedTarget)
                    }
                    if (currentTarget == 0f) {
                        binding.size.text = truncateLabel(formattedCurrentValue)
                    }

                    // The target's value is passed as the baseline, so a current value of 30
                    // against a target of 120 gives 0.25. That is shown as "30 (25%)" with any
                    // unit applied.
                    val changeText = computeChangeRatio(
                        currentTarget,
                        info.target,
                        target,
                        indicatorDirection
                    )
                    val formattedChange = formatPercent(changeText)
                    binding.size.text = "${truncateLabel(formattedCurrentValue)} ($formattedChange)"
                } else {
                    binding.note.text = context.getString(R.string.data_visualization_empty_target_state)
                    binding.size.text = context.getString(R.string.data_visualization_na)
                }
            }

            /**
             * Gives the VisualizationMapper lambda the theme colours of this holder.
             */
            private fun themeColorsOf(holder: ScoreViewHolder): ThemeColors {
                return holder.themeColors
            }

            /**
             * The visualization model is built only to decide whether the date range is shown. The
             * data source label and the indicator direction come from the metadata of the first
             * result, and the direction is NONE when it is missing. The change, caption, date and
             * target are then filled in that order.
             */
            override fun bind(item: VisualizationEntryInfo) {
                val visualizationModel = item.visualization?.let { visualization ->
                    VisualizationMapper { themeColorsOf(this) }.buildVisualizationModel(visualization)
                }

                val metaDataLabel = item.visualization?.data?.resultList?.firstOrNull()?.response
                val metaData = metaDataLabel?.metadata as? SingleScoreDataMetadata

                binding.setItem(themeColors)

                binding.setSelected(isDarkTheme)
                val label = metaDataLabel?.metadata?.dataSourceLabel

                if (metaDataLabel != null && label?.isNotEmpty() == true) {
                    ViewUtils.show(binding.label)
                    binding.setTitle2(metaDataLabel.metadata?.dataSourceLabel)
                } else {
                    ViewUtils.hide(binding.label)
                }
                // Throws if the entry's info is not a ChartEntryInfo, so entries of this header
                // type must carry one.
                val info = item.entryInfo as PAEntryInfo

                binding.setDescription2(item.formatValue(context))
                binding.name.setTextColor(themeColors.dialogTitleColor)
                val indicatorDirection = metaData?.indicatorDirection ?: IndicatorDirection.NONE

                updateChange(
                    info,
                    indicatorDirection
                )
                updateFromDate(info)
                if (visualizationModel != null) {
                    updateDateRange(listOf(info.date))
                }
                // isTargetVisible is fixed when the holder is created, not when it is bound.
                if (this.isTargetVisible) {
                    ViewUtils.show(binding.bar)
                    updateTarget(info, indicatorDirection)
                } else {
                    ViewUtils.hide(binding.bar)
                }
            }

            /**
             * When the target row is shown, the pattern index is one above the entry's height
             * value.
             */
            override fun getPatternIndex(data: List<LegendEntry>, position: Int): Int {
                return if (isTargetVisible) data[position].entryInfo.height + 1 else data[position].entryInfo.height
            }
        }

        companion object {
            /**
             * Labels longer than this many characters are cut in truncateLabel.
             */
            private const val MAX_TRUNCATE_LENGTH = 10
            private const val ELLIPSIS = "..."
            /**
             * Pattern for whole percentages, with no decimals.
             */
            private const val PATTERN_PERCENT_ZERO = "#%"
            /**
             * Pattern for fractional percentages, with one decimal.
             */
            private const val PATTERN_PERCENT_ONE = "0.0%"
        }
    }


    /**
     * Inflates the layout for the entry's header type. All holders are cast to one generic type so
     * that the adapter can treat them alike, and that cast is not checked at run time. Unmatched
     * types, including the default 0 from getItemViewType, use the list item layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChartItemViewHolder<ViewDataBinding, LegendEntry> {

        return when (viewType) {
            HeaderType.DURATION_HEADER.value -> {
                val binding: TitledImageCellBindingBase = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), ResourceIds.durationHeaderLayout, parent, false
                )
                ChartItemViewHolder.TotalHeaderViewHolder(binding.root, binding, themeColors, isDarkTheme)
            }

            HeaderType.LONG_HEADER_WITH_SUBTITLE.value -> {
                val binding: DetailBinding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds.longHeaderLayout, parent, false
                )
                ChartItemViewHolder.LongHeaderViewHolder(binding.root, binding, themeColors, isDarkTheme)
            }

            // The target flag is computed from the list as it stands when the holder is created. A
            // recycled holder keeps that value even after updateData replaces the items.
            HeaderType.PA.value -> {
                val binding: ItemDetailBinding4 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds.paHeaderLayout, parent, false
                )
                // The target row is shown unless every entry is a score entry with its target disabled
                ChartItemViewHolder.ScoreViewHolder(binding.root, binding, themeColors, isDarkTheme, useAppiumContentDescription, items.any { it !is VisualizationEntryInfo || it.isTargetEnabled })
            }

            else -> {
                val binding: ListItemBinding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), ResourceIds.chartHeaderLayout,
                    parent, false
                )
                ChartItemViewHolder.CardViewHolder(binding.root, binding, themeColors, isDarkTheme)
            }
        } as ChartItemViewHolder<ViewDataBinding, LegendEntry>
    }

    /**
     * Reports the visualization together with the entry info at the position captured when the
     * card was bound.
     */
    private fun onItemClick(position: Int, view: View) {
        navigationListener.onEntrySelected(visualization, items[position].entryInfo)
    }

    /**
     * Sets the click behaviour first, then binds the holder, then shows either an accessibility
     * pattern or a background colour.
     */
    override fun onBindViewHolder(
        holder: ChartItemViewHolder<ViewDataBinding, LegendEntry>,
        position: Int
    ) {
        val cardView = holder.cardView

        if (::visualization.isInitialized) {
            // Cards are clickable only for a single-table source. The arrow is shown only when the
            // list holds exactly one entry.
            if (VisualizationUtils.isSingleTableSource(navigationExists, visualization)) {
                if (itemCount == 1) {
                    ViewUtils.show(holder.arrowView)
                } else {
                    ViewUtils.hide(holder.arrowView)
                }
                // The listener captures the bind-time position. A later updateData rebinds the
                // rows, so the position stays in step with items.
                cardView.setOnClickListener { onItemClick(position, it) }
            } else {
                cardView.setOnClickListener(null)
                ViewUtils.hide(holder.arrowView)
            }
        } else {
            cardView.setOnClickListener(null)
            ViewUtils.hide(holder.arrowView)
        }

        holder.bind(items[position])

        // The pattern is only set when a visualization is present, because the kind of drawable
        // depends on its type.
        if (accessibilityEnabled) {
            if (::visualization.isInitialized) {
                val patternIndex = holder.getPatternIndex(items, position)
                val context = holder.binding.root.context
                val pattern = createPatternDrawable(context, patternIndex)

                holder.accessibleShape.setImageDrawable(pattern)
                ViewUtils.show(holder.accessibleShape)
            }
        } else {
            ViewUtils.hide(holder.accessibleShape)
            // Without accessibility, the card's background colour is the entry's width value and
            // the pattern image is hidden.
            cardView.setBackgroundColor(items[position].entryInfo.width)
        }
    }

    /**
     * Donut, pie and vertical bar charts get a tiled drawable from the factory. Every other type
     * gets a dashed vertical line drawn into a bitmap. The result is stored in the cache before it
     * is returned.
     */
    private fun createPatternDrawable(context: Context, patternIndex: Int): Drawable {
        val drawableFactory = ChartDrawableFactory(context, false, isDarkTheme)
        // The cache is keyed only by pattern index, so the first drawable built for an index is
        // reused for every later theme colour and context this adapter sees; entries are removed
        // only when a visualization is set.
        if (drawableCache.containsKey(patternIndex)) {
            return drawableCache[patternIndex]!!
        }
        val drawable = when (visualization.type) {
            VisualizationType.DONUT,
            VisualizationType.PIE,
            VisualizationType.VERTICAL_BAR
                -> drawableFactory.createTiledDrawable(patternIndex)

            else -> {
                // Each legend offset supplies the dash length and the gap for one pattern.
                val dashedPatternMap = createLegendOffsets(context)
                // Pattern indexes are 1-based; indexes beyond the list wrap around
                val index = if (patternIndex > dashedPatternMap.size)
                    (patternIndex - 1) % dashedPatternMap.size
                else
                    patternIndex - 1
                // For example, with 4 offsets a pattern index of 6 uses offset 1 and an index of 3
                // uses offset 2.
                val dashEffect = DashPathEffect(floatArrayOf(dashedPatternMap[index].width, dashedPatternMap[index].space), 0f)
                val width = context.resources.getDimension(ResourceIdTable.patternWidth).toInt()
                val height = context.resources.getDimensionPixelSize(ResourceIdTable.patternHeight)
                // The colour comes from the theme colours held by the adapter.
                val color = VisualizationUtils.getChartColor(context, DrawableIds.patternColor, true, themeColors)
                val lineDrawable = DashedVerticalLineDrawable(
                    color, dashEffect, context.resources.getDimension(ResourceIdTable.patternStrokeWidth),
                    width,
                    height
                )

                // The line is drawn into a bitmap of the pattern dimensions so that the result can
                // be cached as a BitmapDrawable.
                BitmapDrawable(context.resources, lineDrawable.toBitmap(width, height))
            }
        }
        drawableCache[patternIndex] = drawable
        return drawable
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Returns 0 for a position outside the list or an entry without a header type. That value
        // falls to the default layout unless it matches one of the handled header types.
        return items.getOrNull(position)?.entryInfo?.headerType?.value ?: 0
    }

    /**
     * Item identity is left to FilterDiffCallback. Contents are never reported as the same, so
     * DiffUtil dispatches a change for each kept item.
     */
    class ItemDiffCallback(
        oldList: ArrayList<LegendEntry>,
        newList: MutableList<LegendEntry>
    ) : FilterDiffCallback<LegendEntry>(oldList, newList) {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }
    }
}
