/*
 * Shows the chart reports of one homepage section in a RecyclerView, one card per report.
 * updateItems stores the items together with the section type and orientation. getItemViewType
 * hands all three to the layout resolver, and the number it returns picks the layout and holder in
 * onCreateViewHolder. On bind the adapter fills the title and lets the holder show the report's
 * error message or, when there is none, draw the report; it also wires the tap to the chart click
 * handler. The bar and line holders share the axis setup of setUpAxes, while the score, donut and
 * unknown holders fill their own views, and theme colours come from the provider each time a
 * layout is created or a chart is drawn.
 */
package com.zennetec.mobilesky.ui.homepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseCardBinding
import app.binding2.CardLayoutBinding
import app.binding2.ChartBinding
import app.binding2.DonutChartBinding
import app.binding2.LineChartBinding
import app.binding2.SingleScoreHeaderBinding
import app.chart.bar.BarEntryProvider
import app.chart.donut.DonutChartDataSet
import app.chart2.ChartFormatter
import app.chart2.ShortDurationFormatter
import app.chart3.PatternedLineDataProvider
import app.chart3.SingleLineDataProvider
import app.homepage.CardListener
import app.homepage.ChartLayoutResolver
import app.model.ThemeColors
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.zennetec.lang.R
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ZenmeTixRepo
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel.Orientation
import talronor.PerformanceTraceReporter
import javax.inject.Provider
import kotlin.math.pow

/**
 * The chart reports of a chart section (a row or a grid of the homepage). The view type of each
 * item comes from [ChartLayoutResolver] (1-8 by section type, score type, report type and
 * orientation); a tap passes the chart's redirection to [actionModelListener] through
 * [ChartFormatter.handleChartClick].
 */
class ChartAdapter(
    private val documentRepository: DocumentRepository,
    private val zenmeTixRepo: ZenmeTixRepo,
    private val performanceTraceReporter: PerformanceTraceReporter,
    private val themeColors: Provider<ThemeColors>,
    private val highlighted: Boolean,
    private val appiumFeatureFlag: Boolean,
    private val chartLayoutResolver: ChartLayoutResolver,
) : RecyclerView.Adapter<ChartAdapter.ChartReportViewHolder>() {

    /** Receives the redirection of a tapped chart; taps are ignored until it is set. */
    var actionModelListener: CardListener? = null

    /**
     * Replaced as a whole by updateItems. Every position-based callback indexes into this list, so
     * it must only change together with a notify call.
     */
    private var items: List<ChartItem> = emptyList()
    /**
     * Kept with the items because the resolver needs it for every view type. Orientation also goes
     * to the click handler as its display value.
     */
    private var chartSectionType: ChartSectionType = ChartSectionType.Report
    private var orientation: Orientation = Orientation.VERTICAL

    /** Shows the charts of a section; a null list (section still loading) shows none. */
    fun updateItems(chartItems: List<ChartItem>?, chartSectionType: ChartSectionType, orientation: Orientation) {
        items = chartItems.orEmpty()
        this.chartSectionType = chartSectionType
        this.orientation = orientation
        // Called only after all three fields are set, so the view types recomputed during the
        // rebind see the new section type and orientation. Every card is redrawn because the old
        // and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The number returned here selects the branch in onCreateViewHolder. Holders are only reused
     * for items of the same view type, which is why each holder expects one kind of report.
     */
    override fun getItemViewType(position: Int): Int =
        chartLayoutResolver.getLayoutType(items[position], chartSectionType, orientation)

    /**
     * The resolver's types: 1 and 3 a score in a vertical section (its header layout), 4 and 5 a
     * score in a horizontal one (its card), 2 a time series, 7 bars, 8 a donut, and 6 a report this
     * page cannot draw (its title and the cannot-be-displayed message).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartReportViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each branch gives the binding its theme and then runs executePendingBindings, so the
            // values are applied at once, before the holder is returned and bound, rather than on
            // the next frame.
            1, 3 -> SingleScoreHeaderBinding.inflate(inflater, parent, false).let {
                it.setHeaderState(themeColors.get())
                it.executePendingBindings()
                // The change container and the date are passed as details so that ScoreViewHolder
                // can hide them on every bind.
                ScoreViewHolder(it.root, it.titleTextView, it.scoreTextView, it.errorTextView, listOf(it.changeContainer, it.dateTextView))
            }
            // Unlike the header layout, the card layouts also take the highlighted flag.
            4, 5 -> BaseCardBinding.inflate(inflater, parent, false).let {
                it.setItem(themeColors.get())
                it.setHighlighted(highlighted)
                it.executePendingBindings()
                ScoreViewHolder(it.root, it.titleTextView, it.scoreTextView, it.errorTextView, listOf(it.changeContainer, it.dateTextView))
            }
            2 -> LineChartBinding.inflate(inflater, parent, false).let {
                it.setItem(themeColors.get())
                it.setHighlighted(highlighted)
                it.executePendingBindings()
                LineViewHolder(it)
            }
            7 -> ChartBinding.inflate(inflater, parent, false).let {
                it.setItem(themeColors.get())
                it.setHighlighted(highlighted)
                it.executePendingBindings()
                BarViewHolder(it)
            }
            8 -> DonutChartBinding.inflate(inflater, parent, false).let {
                it.setItem(themeColors.get())
                it.setHighlighted(highlighted)
                it.executePendingBindings()
                DonutViewHolder(it)
            }
            else -> CardLayoutBinding.inflate(inflater, parent, false).let {
                // Any number not listed, 6 included, falls here. This layout names the flag
                // setSelected but receives the same highlighted value.
                it.setData(themeColors.get())
                it.setSelected(highlighted)
                it.executePendingBindings()
                UnknownViewHolder(it)
            }
        }
    }

    override fun onBindViewHolder(holder: ChartReportViewHolder, position: Int) {
        val chartItem = items[position]
        // orEmpty clears the text left by a recycled item when the new title is null.
        holder.titleView.text = chartItem.title.orEmpty()
        // A missing report and a missing message both give an empty string, which counts as no
        // error.
        val errorMessage = chartItem.chartReportModel?.chartErrorMessage.orEmpty()
        holder.showError(errorMessage)
        if (errorMessage.isEmpty()) {
            // Drawing only happens without an error, so a failed report keeps the chart views that
            // showError has just hidden. A null report draws nothing.
            chartItem.chartReportModel?.let { holder.bind(it) }
        }
        // The listener is looked up at tap time, so one set after binding still works. The closure
        // captures this position's item, and binding again replaces it.
        holder.itemView.setOnClickListener {
            actionModelListener?.let { listener ->
                ChartFormatter.handleChartClick(chartItem, listener, documentRepository, orientation.displayValue)
            }
        }
    }

    /** One chart report: its title, what it draws, and its error message in place of the drawing. */
    abstract class ChartReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val titleView: TextView
        abstract val errorView: TextView?
        abstract val content: List<View>
        /**
         * Taken once from the item view and used by subclasses for formatters, string lookups and,
         * in UnknownViewHolder, for creating a view during construction. That works because this
         * base initializer runs first.
         */
        val context: Context = itemView.context

        /**
         * Called only when there is no error message. Implementations return without drawing when
         * the report is not the kind their layout expects.
         */
        abstract fun bind(report: ChartReportModel)

        /**
         * An empty message hides the error view and shows every content view; any other text does
         * the opposite. For example, a message "Timeout" makes the error visible and the chart
         * container gone.
         */
        fun showError(message: String) {
            errorView?.text = message
            errorView?.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
            content.forEach { it.visibility = if (message.isEmpty()) View.VISIBLE else View.GONE }
        }
    }

    /** Shared axes of the bar and line cards: the x labels of the report, the y values formatted. */
    private fun BarLineChartBase<*>.setUpAxes(report: TimeSeriesReportModel) {
        // The empty texts keep the library from writing its own placeholder or description over
        // the card.
        setNoDataText("")
        setTouchEnabled(false)
        getDescription().setText("")
        getLegend().setEnabled(false)
        getAxisRight().setEnabled(false)
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        getXAxis().setDrawGridLines(false)
        // Granularity 1 on the x axis keeps one label per index, so IndexAxisValueFormatter is not
        // asked for a position between two labels.
        getXAxis().setGranularity(1.0f)
        getXAxis().setGranularityEnabled(true)
        getXAxis().setValueFormatter(IndexAxisValueFormatter(report.getXLabels()))
        getXAxis().setTextColor(themeColors.get().negativeButtonTextColor)
        getAxisLeft().setTextColor(themeColors.get().negativeButtonTextColor)
        // Ticks no closer than the values' precision, so no two labels show the same value.
        getAxisLeft().setGranularity(10.0.pow(-(report.formattersConfig?.let { it.precision ?: 0 } ?: 2)).toFloat())
        // Granularity is 10 to the power of minus the exponent. With no formatters config the
        // exponent is 2, giving 0.01. A config without a precision gives 1.0, and precision 1
        // gives 0.1.
        getAxisLeft().setGranularityEnabled(true)
        // The left axis labels go through the report's own y formatter with a short duration
        // formatter, the same call the score card uses for its value.
        getAxisLeft().setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String =
                ChartFormatter.formatYAxisValue(context, report, value.toDouble(), ShortDurationFormatter())
        })
    }

    /**
     * Draws a bar report. The subtitle view serves as the error view, and the chart container is
     * the only content.
     */
    private inner class BarViewHolder(private val binding: ChartBinding) : ChartReportViewHolder(binding.root) {
        override val titleView: TextView get() = binding.titleView
        override val errorView: TextView get() = binding.subtitleView
        override val content: List<View> get() = listOf(binding.container)

        override fun bind(report: ChartReportModel) {
            // A report of another kind leaves the chart as it was.
            val bars = report as? BarReportModel ?: return
            val dataSets = BarEntryProvider(bars, themeColors.get().chartColor, themeColors.get().chartHighlightColor, emptyList())
                .buildEntries(false, zenmeTixRepo.isAccessibilityEnabled)
            with(binding.chart) {
                setUpAxes(bars)
                // Set after setUpAxes so the value axis starts at zero, which keeps the bar
                // heights proportional to their values.
                getAxisLeft().setAxisMinimum(0.0f)
                // The provider's sets are cast unchecked to the interface type that BarData takes.
                @Suppress("UNCHECKED_CAST")
                data = BarData(dataSets as List<IBarDataSet>)
            }
        }
    }

    private inner class LineViewHolder(private val binding: LineChartBinding) : ChartReportViewHolder(binding.root) {
        override val titleView: TextView get() = binding.lineChartTitle
        override val errorView: TextView get() = binding.errorMessageView
        override val content: List<View> get() = listOf(binding.lineChartContainer)

        override fun bind(report: ChartReportModel) {
            val series = report as? TimeSeriesReportModel ?: return
            // A report with several lines gets patterned lines; a single line gets the single-line
            // provider with the theme. Both produce their sets through the same createDataSets
            // call.
            val provider = if (series.isMultiLine()) {
                PatternedLineDataProvider(context, zenmeTixRepo.isAccessibilityEnabled, false)
            } else {
                SingleLineDataProvider(context, zenmeTixRepo.isAccessibilityEnabled, themeColors.get())
            }
            val dataSets = provider.createDataSets(series, 2f, themeColors.get().chartColor, themeColors.get().chartHighlightColor)
            with(binding.lineChart) {
                setUpAxes(series)
                data = LineData(dataSets)
            }
        }
    }

    private inner class DonutViewHolder(private val binding: DonutChartBinding) : ChartReportViewHolder(binding.root) {
        override val titleView: TextView get() = binding.donutChartTitle
        override val errorView: TextView get() = binding.errorMessageView
        override val content: List<View> get() = listOf(binding.donutChartLinearLayout)

        override fun bind(report: ChartReportModel) {
            // A report of another kind leaves the donut and its centre text as they were.
            val donut = report as? DonutReportModel ?: return
            // The builder itself is kept, not only its data sets, because its total is read below
            // for the centre text.
            val builder = DonutChartDataSet(donut, themeColors.get().chartColor, themeColors.get().chartHighlightColor,
                emptyList(), themeColors.get().negativeButtonTextColor, true)
            val dataSets = builder.createDataSets(zenmeTixRepo.isAccessibilityEnabled)
            with(binding.donutChart) {
                setNoDataText("")
                setTouchEnabled(false)
                getDescription().setText("")
                getLegend().setEnabled(false)
                // Only the first data set is shown, since PieData holds a single set.
                @Suppress("UNCHECKED_CAST")
                data = PieData(dataSets.first() as IPieDataSet)
            }
            // The total of the slices in the donut's middle.
            binding.centerText.text = ChartFormatter.formatPlainValue(builder.total.toDouble())
            // The centre container is shown only once a donut has actually been drawn.
            binding.centerTextContainer.visibility = View.VISIBLE
        }
    }

    /** A score: its latest value (or the instance's score text), formatted as its report says. */
    private inner class ScoreViewHolder(
        itemView: View,
        override val titleView: TextView,
        private val scoreView: TextView,
        override val errorView: TextView,
        private val details: List<View>,
    ) : ChartReportViewHolder(itemView) {
        /**
         * Only the score is content for showError. The detail views are hidden by bind instead.
         */
        override val content: List<View> get() = listOf(scoreView)

        override fun bind(report: ChartReportModel) {
            // The change and date views are hidden on each bind, so this layout shows just the
            // title and the score.
            details.forEach { it.visibility = View.GONE }
            // LatestScoreModel is checked first. Its value is the y of the last point, formatted
            // like an axis label, and an empty point list gives an empty text. Any other report
            // kind clears the score.
            scoreView.text = when (report) {
                is LatestScoreModel -> report.data.lastOrNull()?.let {
                    ChartFormatter.formatYAxisValue(context, report, it.y, ShortDurationFormatter())
                }.orEmpty()
                is ScoreReportModel -> report.scoreText.orEmpty()
                else -> ""
            }
        }
    }

    /** A report this page draws no chart for: its title and the cannot-be-displayed message. */
    private inner class UnknownViewHolder(private val binding: CardLayoutBinding) : ChartReportViewHolder(binding.root) {
        override val titleView: TextView get() = binding.titleView
        /**
         * Created and added to the container once per holder, so a recycled holder reuses this
         * view rather than adding another.
         */
        override val errorView: TextView = TextView(context).also { binding.container.addView(it) }
        /**
         * There is no content, so showError only toggles the message view.
         */
        override val content: List<View> get() = emptyList()

        /**
         * The message is fixed whatever the report holds. It is forced visible because bind runs
         * right after showError with an empty message has hidden it.
         */
        override fun bind(report: ChartReportModel) {
            errorView.text = context.getString(R.string.common_err_cannot_be_displayed)
            errorView.visibility = View.VISIBLE
        }
    }
}
