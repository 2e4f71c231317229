/*
 * Feeds a RecyclerView with data-visualization items, turning each AlpVisualizationUiItem into a
 * line, bar or donut chart card, a single-score card or header, or a fallback card. updateData
 * replaces the list and records the section type and orientation; getItemViewType uses both to
 * pick a view type, and DiffUtil dispatches the changes. onCreateViewHolder inflates a themed
 * binding for each view type, and onBindViewHolder casts the holder back and calls its bind.
 * Single-score holders share BaseChartViewHolder, which fills the score, change, date and error
 * views. Chart holders share BaseTimeSeriesViewHolder, which sets the title, click handling and
 * error state before passing chart data to the subclass's setChartData.
 */
package com.zennetec.mobilesky.ui.homepage

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.animation.Easing
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ThemeBindingAdapters
import app.analytics.EventFactory
import app.binding2.BaseCardBinding
import app.binding2.CardLayoutBinding
import app.binding2.ChartBinding
import app.binding2.DonutChartBinding
import app.binding2.LineChartBinding
import app.binding2.SingleScoreHeaderBinding
import app.chart.BaseMetadata
import app.chart.FieldType
import app.chart.LineMetadata
import app.chart.NowValueFormatter
import app.chart.PieChartMetadata
import app.chart.AlpVisualizationUiItem
import app.chart.VisualizationUtils
import app.chart.render.BarLineXAxisRenderer
import app.chart2.ChartType
import app.chart2.setBarLegendCategories
import app.chart2.setPieLegendEntries
import diff.FilterDiffCallback
import app.homepage.CardListener
import app.homepage.ChartAdapter2
import app.homepage.ChartItemAccessibilityDelegate
import app.homepage.ChartLegendAdapter
import app.homepage.LegendAccessibilityDelegate
import app.model.ThemeColors
import app.resources2.DimenIds
import com.zennetec.mobilesky.R.integer as IntegerRes
import app.resources2.ResourceIdTable
import app.ui.util.ViewUtils.pxToDp
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennetec.lang.R
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.now_data_visualization.ChartHelper
import com.zennetec.mobilesky.ui.now_data_visualization.VisualizationFormatter
import com.zennetec.mobilesky.utils.SpacingItemDecoration
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ZenmeTixRepo
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel.Orientation
import com.zennetec.sdk.rest.models.clp.sections.CardSize
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.utils.gone as hide
import com.zennetec.sdk.utils.visible as show
import com.zennetec.sdk.utils.dpToPx
import talronor.PerformanceTraceReporter
import kotlin.math.roundToInt

/**
 * Every holder is built from these constructor collaborators. themeColors is a Provider, so each
 * get() during inflation or binding reads whatever the provider supplies at that moment.
 */
class VisualizationAdapter(private val documentRepository: DocumentRepository,
                                private val zenmeTixPreferenceManager: ZenmeTixRepo,
                                private val performanceTraceRepository: PerformanceTraceReporter,
                                private val themeColors: javax.inject.Provider<ThemeColors>,
                                private val isDarkTheme: Boolean,
                                private val useAppiumContentDescription:Boolean,
                                private val actionModelListener: CardListener
            ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val DEFAULT_SPAN_COUNT = 8
    }

    /**
     * Backing list that updateData mutates in place; getItemCount, getItemViewType and
     * onBindViewHolder all read it by position.
     */
    private val items = mutableListOf<AlpVisualizationUiItem>()
    private var orientation: Orientation = Orientation.VERTICAL
    private var sectionType: ChartSectionType = ChartSectionType.DataVisualizationChart
    /**
     * Only onCreateViewHolder reads this, so a value set after holders exist reaches only holders
     * created afterwards. Null makes the single-score card fall back to wrap-content height and
     * the default width dimension.
     */
    private var cardSize: CardSize? = null

    fun setCardSize(size: CardSize?) {
        cardSize = size
    }
    /**
     * Replaces the whole item list. sectionType and orientation are stored before the diff is
     * dispatched, so any view type requested while DiffUtil notifies the RecyclerView uses the new
     * section. A null list clears the adapter and dispatches removals for every old item.
     */
    fun updateData(
        data: List<AlpVisualizationUiItem>?,
        sectionType: ChartSectionType,
        orientation: Orientation,
    ) {
        this.orientation = orientation
        this.sectionType = sectionType
        // The copy is needed because items is cleared and refilled in place; passing items itself
        // as the old list would make DiffUtil compare the new data with itself.
        val oldData = items.toList()
        items.clear()
        data?.let {
            items.addAll(it)
        }
        // calculateDiff runs synchronously on the calling thread, and FilterDiffCallback decides
        // which rows are the same and unchanged. dispatchUpdatesTo then sends the matching insert,
        // remove, move and change notifications instead of a full refresh.
        val diffResult = DiffUtil.calculateDiff(FilterDiffCallback(oldData, items))
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Chooses the layout from the stored section type and the item. In a chart section, SPLINE,
     * STEP and LINE share the line layout, PIE and DONUT share the donut layout, and every other
     * visualization type, UNKNOWN included, maps to the fallback card. In a single-score section
     * the item is ignored: each row is a single-score card when horizontal and a header otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (sectionType) {
            ChartSectionType.DataVisualizationChart ->
                when (item.visualizationType) {
                    VisualizationType.SPLINE,
                    VisualizationType.STEP,
                    VisualizationType.LINE -> VIEW_TYPE_LINE_CHART

                    VisualizationType.VERTICAL_BAR -> VIEW_TYPE_BAR_CHART

                    VisualizationType.DONUT,
                    VisualizationType.PIE -> VIEW_TYPE_DONUT_CHART

                    VisualizationType.UNKNOWN -> VIEW_TYPE_UNKNOWN
                    else -> VIEW_TYPE_UNKNOWN
                }
            ChartSectionType.DataVisualizationSingleScore ->
                if (orientation == Orientation.HORIZONTAL) VIEW_TYPE_SINGLE_SCORE else VIEW_SINGLE_SCORE_HEADER
            // Plain single-score and report sections are not accepted by this adapter. Reaching
            // this branch throws as soon as the RecyclerView asks for a view type.
            ChartSectionType.SingleScore,
            ChartSectionType.Report -> throw RuntimeException("SingleScore & Report should be handled in ChartAdapter")
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the matching holder class. The view type
     * is recomputed here from the current sectionType, so it must agree with the type the holder
     * was created for.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns early if a bind arrives while items is empty; otherwise the index lookup below
        // would throw.
        if (items.isEmpty()) return
        val item = items[position]

        when (getItemViewType(position)) {
            VIEW_TYPE_LINE_CHART -> (holder as LineChartViewHolder).bind(item)
            VIEW_TYPE_BAR_CHART -> (holder as BarChartViewHolder).bind(item)
            VIEW_TYPE_DONUT_CHART -> (holder as DonutViewHolder).bind(item)
            // Both single-score view types go through BaseChartViewHolder.bind. For horizontal
            // cards, the SingleScoreViewHolder override runs on top of it.
            VIEW_TYPE_SINGLE_SCORE -> (holder as BaseChartViewHolder).bind(item)
            VIEW_SINGLE_SCORE_HEADER -> (holder as BaseChartViewHolder).bind(item)
            VIEW_TYPE_UNKNOWN -> (holder as UnknownVisualizationViewHolder).bind(item)
        }
    }

    /**
     * Each branch inflates the binding without attaching it to the parent, pushes the current
     * theme colors and dark-theme flag, and calls executePendingBindings. This applies the
     * data-bound attributes at once rather than on the next frame.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_BAR_CHART -> ChartBinding.inflate(inflater, parent, false).apply {
                setItem(themeColors.get())
                setHighlighted(isDarkTheme)
                executePendingBindings()
            }.let {
                // itemCount is read when the holder is created, so the holder keeps the adapter
                // size from that moment even after later updateData calls.
                BarChartViewHolder(it, themeColors, actionModelListener, documentRepository, zenmeTixPreferenceManager, performanceTraceRepository, itemCount, isDarkTheme, useAppiumContentDescription)
            }
            VIEW_TYPE_LINE_CHART -> LineChartBinding.inflate(inflater, parent, false).apply {
                setItem(themeColors.get())
                setHighlighted(isDarkTheme)
                executePendingBindings()
            }.let {
                LineChartViewHolder(it, themeColors, actionModelListener, documentRepository, zenmeTixPreferenceManager, performanceTraceRepository, itemCount, isDarkTheme, useAppiumContentDescription)
            }
            VIEW_TYPE_DONUT_CHART -> DonutChartBinding.inflate(inflater, parent, false).apply {
                setItem(themeColors.get())
                setHighlighted(isDarkTheme)
                executePendingBindings()
            }.let {
                DonutViewHolder(it, themeColors, actionModelListener, documentRepository, zenmeTixPreferenceManager, performanceTraceRepository, itemCount, isDarkTheme, useAppiumContentDescription)
            }
            VIEW_TYPE_SINGLE_SCORE -> BaseCardBinding.inflate(inflater, parent, false).apply {
                setItem(themeColors.get())
                setHighlighted(isDarkTheme)
                executePendingBindings()
            }.let {
                // The single-score card also captures the orientation and cardSize current at
                // inflation. A reused holder keeps those values after setCardSize or a new
                // orientation.
                SingleScoreViewHolder(it, themeColors, actionModelListener, documentRepository, performanceTraceRepository, orientation, isDarkTheme, cardSize, useAppiumContentDescription)
            }
            VIEW_SINGLE_SCORE_HEADER -> SingleScoreHeaderBinding.inflate(
                inflater,
                parent,
                false
            ).apply {
                setHeaderState(themeColors.get())
                executePendingBindings()
            }.let {
                // The header layout receives setHeaderState instead of the item/highlight pair
                // given to the other layouts, and its holder gets no dark-theme flag.
                SingleValueViewHolder(it, actionModelListener, documentRepository, performanceTraceRepository, orientation, themeColors, useAppiumContentDescription)
            }
            else -> CardLayoutBinding.inflate(inflater, parent, false).apply {
                setData(themeColors.get())
                setSelected(isDarkTheme)
                executePendingBindings()
            }.let {
                // Any view type not matched above gets the generic card; getItemViewType produces
                // only VIEW_TYPE_UNKNOWN among such types. The card's bind fills content only for
                // UNKNOWN items.
                UnknownVisualizationViewHolder(it, actionModelListener, documentRepository, itemCount, themeColors)
            }
        }
    }

    /**
     * Shared binding logic for both single-score layouts. Subclasses map the eight abstract view
     * properties to views in their own binding, and bind writes text, colors and visibility
     * through those properties.
     */
    abstract class BaseChartViewHolder(itemView: View,
                                       private val actionModelListener: CardListener,
                                       private val documentRepository: DocumentRepository,
                                       private val performanceTraceRepository: PerformanceTraceReporter,
                                       private val orientation: Orientation,
                                       private val themeColors: javax.inject.Provider<ThemeColors>,
                                       private val useAppiumContentDescription: Boolean): RecyclerView.ViewHolder(itemView) {
        private val context: Context = itemView.context
        val resources: Resources = context.resources

        abstract val titleView: TextView
        abstract val arrowView: ImageView
        abstract val fromDateView: TextView
        abstract val dateView: TextView
        abstract val changeContainer: View
        abstract val percentView: TextView
        abstract val scoreView: TextView
        abstract val errorView: TextView

        /**
         * Two early exits shape the result. An item with a backend error shows only its error and
         * title. An item without a singleScore leaves the views unchanged apart from the click
         * listener.
         */
        open fun bind(visualizationItem: AlpVisualizationUiItem) {

            // The click listener is only set when a redirection exists and is cleared otherwise,
            // so a recycled holder does not keep the listener of an earlier item.
            if (visualizationItem.chartMetadata.redirection != null) {
                itemView.setOnClickListener {
                    VisualizationUtils.handleVisualizationClick(
                        visualizationItem,
                        actionModelListener,
                        documentRepository,
                        orientation.displayValue
                    )
                }
            } else {
                itemView.setOnClickListener(null)
                itemView.isClickable = false
            }
            // Orientation decides how absent views are hidden. Vertical cards use GONE, so missing
            // parts collapse. Horizontal cards use INVISIBLE, so every card keeps the same
            // footprint; a horizontal error card, for example, still reserves the score, change
            // and date rows.
            val isVertical = orientation == Orientation.VERTICAL
            // beError is a string resource id. When it is null, the error view keeps whatever text
            // it already had.
            if (visualizationItem.hasBeError) {
                visualizationItem.beError?.let {
                    errorView.text = context.getString(it)
                }
                titleView.text = visualizationItem.headerTitle

                // A vertical card drops an empty title entirely, while a horizontal card keeps the
                // title slot even when its text is empty.
                titleView.visibility = if (visualizationItem.headerTitle.isNullOrEmpty() && isVertical) View.GONE else View.VISIBLE
                errorView.visibility = View.VISIBLE
                scoreView.visibility = if (isVertical) View.GONE else View.INVISIBLE
                changeContainer.visibility = if (isVertical) View.GONE else View.INVISIBLE
                dateView.visibility = if (isVertical) View.GONE else View.INVISIBLE
                // Returning here skips the score binding, the accessibility delegate and the trace
                // report below.
                return
            }

            // The accessibility delegate is replaced on every bind so that it describes the
            // current score and item.
            visualizationItem.singleScore?.let { singleScore ->
                ViewCompat.setAccessibilityDelegate(itemView, ChartItemAccessibilityDelegate(itemView, singleScore, visualizationItem))
                // A trace event is reported on each bind, so scrolling a card back into view
                // reports it again.
                performanceTraceRepository.reportTraceMetadataBundle(EventFactory.chartsInAlpEvent(singleScore.chartTitle, visualizationItem.id, "SINGLE_SCORE"))
                // Display message if the single score is empty
                if (singleScore.shouldShowEmptyState) {
                    // The empty state shows the shared no-matching-records string rather than
                    // beError. It hides score, change and date with the same orientation rule as
                    // the error branch.
                    scoreView.visibility = if (isVertical) View.GONE else View.INVISIBLE
                    changeContainer.visibility = if (isVertical) View.GONE else View.INVISIBLE
                    dateView.visibility = if (isVertical) View.GONE else View.INVISIBLE
                    errorView.text = resources.getString(R.string.common_err_no_matching_records)
                    errorView.visibility = View.VISIBLE
                } else {
                    errorView.visibility = View.GONE
                    scoreView.visibility = View.VISIBLE
                }

                titleView.text = singleScore.chartTitle
                titleView.visibility =
                    if (singleScore.chartTitle.isEmpty() && isVertical) View.GONE else View.VISIBLE
                singleScore.score.color?.let { scoreColor ->
                    scoreView.setTextColor(scoreColor)
                }
                scoreView.text = singleScore.score.formatDisplayValue(visualizationItem, context)
                var hasChange = false
                val change = singleScore.change

                // Change details appear only when a change value exists. The trend icon and the
                // percent color both come from the change itself.
                if (change?.value != null) {
                    changeContainer.visibility = View.VISIBLE

                    ChartHelper.bindTrendIcon(
                        trend = change.trend,
                        trendIcon = arrowView,
                        context = context,
                        changeColor = change.color,
                        useAppiumContentDescription = useAppiumContentDescription
                    )
                    // hasChange is derived from the formatted text, not from change.value. A
                    // change whose formatted percent is empty keeps its icon but hides the percent
                    // view: GONE when vertical, INVISIBLE when horizontal.
                    val percentText = singleScore.formatScoreText(context)
                    hasChange = percentText.isNotEmpty()
                    percentView.visibility = when {
                        hasChange -> {
                            percentView.text = percentText
                            percentView.setTextColor(change.color)
                            View.VISIBLE
                        }
                        isVertical -> View.GONE
                        else -> View.INVISIBLE
                    }

                    // The since-text exists only when the score has sinceValues. A null text falls
                    // into the empty case below and hides the view by the orientation rule.
                    fromDateView.text =
                        singleScore.score.sinceValues?.let { VisualizationFormatter.formatSinceText(it, context) }
                    fromDateView.visibility = when {
                        fromDateView.text.isNullOrEmpty() -> if (isVertical) View.GONE else View.INVISIBLE
                        else -> View.VISIBLE
                    }
                } else {
                    // Without a change value the whole change container is hidden, again GONE when
                    // vertical and INVISIBLE when horizontal.
                    changeContainer.visibility = if (isVertical) View.GONE else View.INVISIBLE
                }

                // The date line is computed separately from the change data, so a score can show
                // its date even when no change is available.
                val scoreText = VisualizationFormatter.getScoreText(singleScore, context)
                dateView.text = scoreText
                dateView.visibility = when {
                    scoreText.isNullOrEmpty() -> if (isVertical) View.GONE else View.INVISIBLE
                    else -> View.VISIBLE
                }
            }
        }
    }
    /**
     * Horizontal single-score card. On top of the shared binding, it refreshes the highlighted
     * flag and sizes the card container from cardSize, which was fixed when the holder was
     * created.
     */
    class SingleScoreViewHolder(
            private val binding: BaseCardBinding,
            private val themeColors: javax.inject.Provider<ThemeColors>,
            actionModelListener: CardListener,
            documentRepository: DocumentRepository,
            performanceTraceRepository: PerformanceTraceReporter,
            orientation: Orientation,
            private val isDarkTheme: Boolean,
            private val cardSize: CardSize?,
            useAppiumContentDescription: Boolean,
    ): BaseChartViewHolder(binding.root, actionModelListener, documentRepository, performanceTraceRepository, orientation, themeColors, useAppiumContentDescription) {
        override val titleView: TextView
            get() = binding.titleTextView
        override val arrowView: ImageView
            get() = binding.arrowTextView
        override val fromDateView: TextView
            get() = binding.fromDateTextView
        override val dateView: TextView
            get() = binding.dateTextView
        override val changeContainer: View
            get() = binding.changeContainer
        override val percentView: TextView
            get() = binding.percentTextView

        override val scoreView: TextView
            get() = binding.scoreTextView
        override val errorView: TextView
            get() = binding.errorTextView

        override fun bind(visualizationItem: AlpVisualizationUiItem) {
            super.bind(visualizationItem)
            binding.highlighted = isDarkTheme
            // Dimensions pass through dpToPx and are rounded to whole pixels, so a result of 150.6
            // becomes 151. Without a height the card wraps its content. Both sizes are written on
            // every bind because layout params persist on a recycled view.
            cardSize?.height?.let {
                binding.cardContainer.layoutParams.height = it.dpToPx.roundToInt()
            } ?: run {
                binding.cardContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Width falls back to the singleScoreCardWidth dimension rather than wrap-content, so
            // cards without an explicit width all share that width.
            cardSize?.width?.let {
                binding.cardContainer.layoutParams.width = it.dpToPx.roundToInt()
            } ?: run {
                binding.cardContainer.layoutParams.width = resources.getDimensionPixelSize(
                        DimenIds.singleScoreCardWidth)
            }
        }
    }

    /**
     * Header variant used for vertical single-score sections. It only maps the shared views and
     * uses BaseChartViewHolder.bind unchanged.
     */
    class SingleValueViewHolder(private val binding: SingleScoreHeaderBinding,
                                actionModelListener: CardListener,
                                documentRepository: DocumentRepository,
                                performanceTraceRepository: PerformanceTraceReporter,
                                orientation: Orientation,
                                themeColors: javax.inject.Provider<ThemeColors>,
                                useAppiumContentDescription: Boolean): BaseChartViewHolder(binding.root, actionModelListener, documentRepository, performanceTraceRepository, orientation, themeColors, useAppiumContentDescription) {
        override val titleView: TextView
            get() = binding.titleTextView
        override val arrowView: ImageView
            get() = binding.arrowTextView
        override val fromDateView: TextView
            get() = binding.fromDateTextView
        override val dateView: TextView
            get() = binding.dateTextView
        override val changeContainer: View
            get() = binding.changeContainer
        override val percentView: TextView
            get() = binding.percentTextView
        override val scoreView: TextView
            get() = binding.scoreTextView
        override val errorView: TextView
        get() = binding.errorTextView
    }

    /**
     * Shared base for the chart holders. bind stores the item, refreshes the theme bindings and
     * sets title, click handling and accessibility. It then either shows the error or passes the
     * chart data to setChartData. visualizationItem and nowValueFormatter are lateinit, so reading
     * them before the first bind throws UninitializedPropertyAccessException.
     */
    abstract class BaseTimeSeriesViewHolder(itemView: View,
                                            themeColors: javax.inject.Provider<ThemeColors>,
                                            private val actionModelListener: CardListener,
                                            private val documentRepository: DocumentRepository,
                                            val zenmeTixPreferenceManager: ZenmeTixRepo,
                                            private val performanceTraceRepository: PerformanceTraceReporter,
                                            private val itemCount: Int,
                                            val isDark: Boolean,
                                            private val useAppiumContentDescription: Boolean
                                                ): RecyclerView.ViewHolder(itemView) {
        open val themeColors = themeColors
        /**
         * Assigned in bindChartData just before setChartData, which is where the bar holder reads
         * its format.
         */
        protected lateinit var nowValueFormatter: NowValueFormatter
        protected lateinit var visualizationItem: AlpVisualizationUiItem

        val context = itemView.context
        val resources = context.resources
        private val chartPadding = context.resources.getDimensionPixelSize(ResourceIdTable.chartPadding)
        private val maxLegendColumns = resources.getInteger(IntegerRes.maxLegendColumns)
        private val isSingleItem = itemCount == 1

        abstract val titleView: TextView
        abstract val chartCard: View
        abstract val chartContainer: View
        abstract val legendRecyclerView: RecyclerView?
        abstract val errorView: TextView

        /**
         * One listener instance per holder. It reads visualizationItem at click time, so after a
         * rebind it acts on the current item. The same instance is passed to the legend adapters.
         */
        protected val clickListener: View.OnClickListener = View.OnClickListener {
            onItemClick(this, it)
        }
        /**
         * A click navigates only when the item has a redirection and is ignored otherwise. Unlike
         * the single-score holders, no orientation value is passed to handleVisualizationClick.
         */
        private fun onItemClick(holder: BaseTimeSeriesViewHolder, v: View?) {

            val visualizationItem = holder.visualizationItem
            val redirection = visualizationItem.chartMetadata.redirection
            if (redirection != null) {
                VisualizationUtils.handleVisualizationClick(visualizationItem, holder.actionModelListener, holder.documentRepository)
            }
        }

        /**
         * The item is stored first because the click listener, bindChartData and the donut
         * holder's centerLabel all read it from the field.
         */
        fun bind(visualizationItem: AlpVisualizationUiItem) {
            this.visualizationItem = visualizationItem

            updateBinding()

            // A blank title hides the view and clears its text, so a recycled holder does not keep
            // an earlier title.
            if (!visualizationItem.headerTitle.isNullOrBlank()) {
                with(titleView) {
                    show()
                    text = visualizationItem.headerTitle
                }
            }
            else {
                with(titleView) {
                    hide()
                    text = ""
                }
            }

            // Chart cards without a redirection are made non-clickable, and the same flag is
            // passed to the accessibility delegate below.
            var hasRedirection = false
            if (visualizationItem.chartMetadata.redirection != null) {
                chartCard.setOnClickListener(clickListener)
                hasRedirection = true
            }
            else {
                chartCard.setOnClickListener(null)
                chartCard.isClickable = false
            }
            ViewCompat.setAccessibilityDelegate(
                itemView,
                LegendAccessibilityDelegate(
                    itemView,
                    visualizationItem.visualizationType,
                    visualizationItem.headerTitle,
                    useAppiumContentDescription,
                    hasRedirection
                )
            )

            // On error the chart container is hidden; it is shown again here when a later item
            // has data.
            if (visualizationItem.hasBeError) {
                showError(visualizationItem)
            }
            else {
               chartContainer.visibility = View.VISIBLE
               errorView.visibility = View.GONE
               bindChartData()
            }
        }

        abstract fun updateBinding()

        abstract fun setChartData(
                                                   dataSets: List<IDataSet<*>>,
                                                   nowMetadata: BaseMetadata?,
                                                   toAnimate: Boolean,
                                                   categories: List<ChartCategory>
                                           )

        /**
         * Runs only when there is no backend error. When nowChartData is null, setChartData is
         * skipped and the chart keeps what it showed before; on this path toAnimate is always
         * false.
         */
        private fun bindChartData() {
            val nowChartData = visualizationItem.nowChartData
            nowValueFormatter = visualizationItem.nowValueFormatter
            nowChartData?.let {
                setChartData(
                        dataSets = it.dataSetList,
                        nowMetadata = it.nowMetadata,
                        toAnimate = false,
                        categories = visualizationItem.categories
                )
            }
        }

        /**
         * Hides the whole chart container and shows the error resource text when one is given. The
         * bind path above shows the container again for a later item that has data.
         */
        private fun showError(visualizationItem: AlpVisualizationUiItem) {
            chartContainer.visibility = View.GONE
            visualizationItem.beError?.let { errorView.text = context.getString(it) }
            errorView.visibility = View.VISIBLE
        }

        /**
         * Configures a legend list as a single horizontal row. The bar and line holders call this
         * from their init blocks, so these two decorations are added once per holder.
         */
        protected fun setLayoutManagerLegend(adapter: ChartLegendAdapter) {
            val mLayoutManager = object : LinearLayoutManager(context) {}
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            with(legendRecyclerView) {
                this?.let {
                    it.visibility = View.VISIBLE
                    it.layoutManager = mLayoutManager
                    it.itemAnimator = DefaultItemAnimator()
                    it.addItemDecoration(
                            SpacingItemDecoration(
                                    this@BaseTimeSeriesViewHolder.context,
                                    this@BaseTimeSeriesViewHolder.resources.getDimension(DimenIds.legendItemSpacing),
                                    0,
                                    0
                            )
                    )
                    // LegendItemDecoration shares this layout manager so it can ask which legend
                    // items are fully visible while the list draws.
                    it.addItemDecoration(
                            LegendItemDecoration(
                                    adapter,
                                    mLayoutManager
                            )
                    )
                }
            }
        }
    }

    /**
     * Bar chart card. Its legend list is shown only for stacked bars, and the x axis is configured
     * on each setChartData from the metadata's x labels.
     */
    class BarChartViewHolder(private var binding: ChartBinding,
                             themeColors: javax.inject.Provider<ThemeColors>,
                             actionModelListener: CardListener,
                             documentRepository: DocumentRepository,
                             zenmeTixPreferenceManager: ZenmeTixRepo,
                             performanceTraceRepository: PerformanceTraceReporter,
                             itemCount: Int,
                             isDark: Boolean,
                             useAppiumContentDescription: Boolean
    ): BaseTimeSeriesViewHolder(binding.root, themeColors, actionModelListener, documentRepository, zenmeTixPreferenceManager, performanceTraceRepository, itemCount, isDark, useAppiumContentDescription) {

        companion object {
            const val DEFAULT_SPAN_COUNT = 8
        }

        /**
         * One legend adapter per holder, created for the Bar chart type and reused across binds;
         * setChartData refreshes its entries.
         */
        private val legendAdapter: ChartLegendAdapter =
                ChartAdapter2(context, ChartType.Bar,
                        themeColors, zenmeTixPreferenceManager, isDark
                )

        /**
         * Nested scrolling is turned off so the legend row does not take part in nested scrolling
         * with the enclosing list.
         */
        init {
            binding.list.adapter = legendAdapter
            binding.list.isNestedScrollingEnabled = false
            setLayoutManagerLegend(legendAdapter)
        }

        val chart: Chart<*>
            get() = binding.chart

        /**
         * Aligns the x axis with whole-number bar positions and attaches a formatter that maps
         * each position to its label.
         */
        private fun setupXAxis(xValues: List<String>) {
            with(chart as BarChart) {
                xAxis.apply {
                    setGranularity(1.0f)
                    // Half a unit of padding on each side keeps the outer bars fully in view: data
                    // from x=0 to x=6 gives an axis from -0.5 to 6.5. The bounds come from the
                    // chart's data at this point, and this runs after setupBarChart.
                    setAxisMinimum(data.xMin - 0.5f)
                    setAxisMaximum(data.xMax + 0.5f)
                    // One label is requested per x value. With granularity 1, the formatter rounds
                    // each position to a list index.
                    setLabelCount(xValues.size)
                    setTextSize(pxToDp(resources.getDimension(
                        DimenIds.chartAxisLabelTextSize),
                        this@BarChartViewHolder.resources).toFloat())
                    typeface = Typeface.create("roboto", Typeface.NORMAL)
                    setTextColor(getTextColor())
                    valueFormatter = BarChartAxisFormatter(
                            this@with,
                            xValues,
                            this@BarChartViewHolder
                    )

                    // Granularity is enforced for up to 15 labels and turned off above that: 15
                    // labels keep it, 16 drop it.
                    if (xValues.size <= 15) {
                        setGranularityEnabled(true)
                    } else {
                        setGranularityEnabled(false)
                    }
                }
                // More than five labels are rotated. The angle also selects the formatter's
                // ellipsizing strategy, because BarChartAxisFormatter checks for an angle of
                // exactly zero.
                if (xValues.size > 5) {
                    xAxis.setLabelRotationAngle(-46.0f)
                } else {
                    xAxis.setLabelRotationAngle(0.0f)
                }
                // A new BarLineXAxisRenderer replaces the chart's x-axis renderer on every call.
                setXAxisRenderer(BarLineXAxisRenderer(this))
            }
        }

        override val titleView: TextView
            get() = binding.titleView

        override val chartCard: View
            get() = binding.card

        override val chartContainer: View
            get() = binding.container

        override val errorView: TextView
            get() = binding.subtitleView

        override val legendRecyclerView: RecyclerView
            get() = binding.list

        override fun updateBinding() {
            binding.setItem(themeColors.get())
            binding.setHighlighted(isDark)
        }

        /**
         * Called from bindChartData after nowValueFormatter is set. On that path toAnimate is
         * false, so the animateY branch does not run.
         */
        override fun setChartData(
                dataSets: List<IDataSet<*>>,
                nowMetadata: BaseMetadata?,
                toAnimate: Boolean,
                categories: List<ChartCategory>
        ) {
            with(binding.chart) {
                // The label-count argument depends on the number of x values. From 6 to 15 values
                // it is 3; anything else, including missing metadata, gives 4. So 10 labels yield
                // 3, and 4 or 20 labels yield 4.
                ChartHelper.setupBarChart(
                    this,
                    this@BarChartViewHolder.context,
                    dataSets = dataSets,
                    themeColors = themeColors.get(),
                    isDarkTheme = isDark,
                    format = nowValueFormatter.format,
                    isAccessibilityEnabled = zenmeTixPreferenceManager.isAccessibilityEnabled,
                    true,
                    fieldType = nowMetadata?.fieldType,
                    if ((nowMetadata?.xValues?.size ?: 0) in 6..15) 3 else 4,
                    drawValue = true
                )

                // Scaling, touch and pinch zoom are turned off, so the chart itself does not
                // respond to gestures.
                setScaleEnabled(false)
                setTouchEnabled(false)
                setPinchZoom(false)
                xAxis.setDrawGridLinesBehindData(true)
                // The axis is configured only when the metadata carries x labels.
                nowMetadata?.xValues?.let {
                    setupXAxis(it)
                }
                legend.setEnabled(false)
                axisLeft.setTextColor(themeColors.get().negativeButtonTextColor)
                if (toAnimate) {
                    animateY(1500, Easing.EaseInOutQuad)
                }
                // Only stacked bars get a legend. Categories are written into the chart legend,
                // and its entries are then copied into the legend adapter together with the shared
                // click listener. Plain bars hide the list, and the chart's own legend stays
                // disabled either way.
                if (ChartHelper.hasStackedBars(this)) {
                    binding.list.show()
                    setBarLegendCategories(
                        categories,
                        themeColors.get().themeColorLowerX
                    )
                    legendAdapter.setLegends(legend.getEntries().toList(), clickListener)
                } else {
                    binding.list.hide()
                }
            }
        }

        /**
         * Turns an x position into a label that fits the available space. Unrotated axes limit
         * each label to one bar slot. Rotated axes use a width that depends on whether the label
         * is the first one.
         */
        class BarChartAxisFormatter(private val chart: BarChart,
                                          private val xLabels: List<String>,
                                          private val viewHolder: BarChartViewHolder
        ): ValueFormatter() {
            private var minCharsThreshold: Int? = null

            override fun getFormattedValue(value: Float): String {
                // Positions are rounded to the nearest index, so 2.4 shows label 2. A position
                // past the end of the list, such as 7 when there are seven labels, produces an
                // empty string.
                val xLabel = xLabels.getOrNull(value.roundToInt()) ?: ""
                return when {
                    chart.xAxis.getLabelRotationAngle() == 0f -> ellipsizeLabel(xLabel)
                    else -> ellipsizeWithWidth(xLabel, value)
                }
            }

            /**
             * Limits a label to one bar slot: the content width divided by the first data set's
             * entry count. For example, 600 px of content and 6 entries give 100 px per label.
             * Without chart data or a first data set the label is blank. With zero entries the
             * float division gives infinity, so the label is not shortened.
             */
            fun ellipsizeLabel(xLabel: String): String {
                val barChartData = chart.data ?: return ""
                val dataSet = barChartData.dataSets?.getOrNull(0) ?: return ""
                val labelWidthLabels = TextUtils.ellipsize(
                        xLabel,
                        TextPaint(createTextPaint()),
                        chart.viewPortHandler.contentWidth().div(dataSet.entryCount),
                        TextUtils.TruncateAt.END
                ).toString()
                return when {
                    xLabel.length >= (minCharsThreshold?: 0) && labelWidthLabels.length < (minCharsThreshold?: 0) -> ""
                    else -> labelWidthLabels
                }
            }

            fun ellipsizeWithWidth(label: String, value: Float): String {
                val maxValueWidth: Float
                // Rotated labels get a width budget. Label 0 may use the space left of the plot
                // plus half a slot: contentLeft 80 px, 600 px of content and 6 entries give 80 +
                // 50 = 130 px. Every other label gets barLabelPadding plus the axis y offset.
                val maxLabelWidth =
                if (value.roundToInt() == 0) {
                    val barChartData = chart.data ?: return ""
                    val baseDataSet = barChartData.dataSets?.getOrNull(0) ?: return ""
                    maxValueWidth = getContentRight() + chart.viewPortHandler.contentWidth().div(baseDataSet.entryCount) /2
                    maxValueWidth
                }
                else {
                    maxValueWidth = viewHolder.resources.getDimension(DimenIds.barLabelPadding)
                    maxValueWidth + chart.xAxis.getYOffset()
                }
                return TextUtils.ellipsize(label, createTextPaint(), maxLabelWidth, TextUtils.TruncateAt.END).toString()
            }

            /**
             * Copies the x-axis renderer's label paint, so text is measured with the same font and
             * size used for drawing without changing the renderer's own paint.
             */
            fun createTextPaint(): TextPaint {
                return TextPaint(chart.rendererXAxis.paintAxisLabels)
            }

            /**
             * Returns the viewport's contentLeft, the offset of the plot area from the chart's
             * left edge.
             */
            private fun getContentRight(): Float {
                return chart.viewPortHandler.contentLeft()
            }
        }
    }

    /**
     * Line chart card used for SPLINE, STEP and LINE items, all of which this holder binds the
     * same way through ChartHelper.
     */
    class LineChartViewHolder(private var binding: LineChartBinding,
                              themeColors: javax.inject.Provider<ThemeColors>,
                              actionModelListener: CardListener,
                              documentRepository: DocumentRepository,
                              zenmeTixPreferenceManager: ZenmeTixRepo,
                              performanceTraceRepository: PerformanceTraceReporter,
                              itemCount: Int, isDark: Boolean,
                              useAppiumContentDescription: Boolean
    ): BaseTimeSeriesViewHolder(binding.root, themeColors, actionModelListener, documentRepository, zenmeTixPreferenceManager, performanceTraceRepository, itemCount, isDark, useAppiumContentDescription) {

        private val legendAdapter: ChartLegendAdapter = ChartAdapter2(context, ChartType.Line,
                themeColors, zenmeTixPreferenceManager, isDark
        )

        init {
            binding.legendsLineChartRecyclerView.adapter = legendAdapter
            binding.legendsLineChartRecyclerView.isNestedScrollingEnabled = false
            setLayoutManagerLegend(legendAdapter)
        }

        override val titleView: TextView
            get() = binding.lineChartTitle

        override val chartCard: View
            get() = binding.lineChartCard

        override val chartContainer: View
            get() = binding.lineChartContainer

        override val legendRecyclerView: RecyclerView
            get() = binding.legendsLineChartRecyclerView

        override val errorView: TextView
            get() = binding.errorMessageView

        override fun updateBinding() {
            binding.item = themeColors.get()
            binding.highlighted = isDark
        }

        override fun setChartData(dataSets: List<IDataSet<*>>,
                                  nowMetadata: BaseMetadata?,
                                  toAnimate: Boolean,
                                  categories: List<ChartCategory>
                                  ) {
            // Metadata that is not LineMetadata leaves fieldType and the time mapping null, while
            // xValues is still read from the base metadata.
            val lineMetadata = nowMetadata as? LineMetadata
            with(binding.lineChart) {
                ChartHelper.setupLineChart(
                    chart = this,
                    context = this@LineChartViewHolder.context,
                    dataSets = dataSets,
                    formatter = visualizationItem.nowValueFormatter,
                    themeColors = themeColors.get(),
                    isAccessibilityEnabled = zenmeTixPreferenceManager.isAccessibilityEnabled,
                    fieldType = lineMetadata?.fieldType,
                    xValueMapToTime = lineMetadata?.xValueMapToTime,
                    xValues = nowMetadata?.xValues,
                    xAxisLabelCount = 4
                )
                axisLeft?.setGridLineWidth(this@LineChartViewHolder.context.resources.getFloat(DimenIds.lineChartAxisTextSize))
                axisLeft.setTextColor(themeColors.get().negativeButtonTextColor)
                setScaleEnabled(false)
                setTouchEnabled(false)
                setPinchZoom(false)
                xAxis.setDrawGridLinesBehindData(true)
                ChartHelper.setupLineLabels(this, this@LineChartViewHolder.context, "", themeColors.get())
                legend.setEnabled(false)
                if (toAnimate) {
                    animateY(1500, Easing.EaseInOutQuad)
                }
                // A legend appears only when there is more than one category: one category hides
                // the list, two show it.
                if (categories.size > 1) {
                    binding.legendsLineChartRecyclerView.show()
                    ChartHelper.setLegendEntries(
                        this,
                        categories, themeColors.get().themeColorLowerX, dataSets
                    )
                    legendAdapter.setLegends(legend.getEntries().toList(), clickListener)
                } else {
                    binding.legendsLineChartRecyclerView.hide()
                }
            }
        }
    }

    /**
     * Draw-time hook that tells the legend adapter which item follows the last fully visible one,
     * keeping the adapter's selected position in step with horizontal scrolling.
     */
    class LegendItemDecoration(
            private val adapter: ChartLegendAdapter,
            private val layoutManager: LinearLayoutManager
    ) : RecyclerView.ItemDecoration() {

        /**
         * Runs on every draw pass of the legend list, so updateSelectedPosition can be called many
         * times with the same position.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // When no item is fully visible this returns NO_POSITION (-1), so the next position is
            // 0 and the check below skips the update. With items 0 to 2 fully visible and item 3
            // cut off, position 3 is passed once its view is laid out.
            val visiblePos: Int = layoutManager.findLastCompletelyVisibleItemPosition()
            if (visiblePos + 1 != RecyclerView.NO_POSITION && visiblePos + 1 > 0) {
                // findViewByPosition takes an adapter position, the same kind of value the layout
                // manager returned above.
                val child: View? = layoutManager.findViewByPosition(visiblePos + 1)
                if (child != null) {
                    (parent.adapter as? ChartLegendAdapter)
                            ?.updateSelectedPosition(visiblePos + 1)
                }
            }
        }
    }

    /**
     * Donut and pie card. Unlike the other chart holders, it lays out its legend in a centered
     * Flexbox column and can overlay a total in the chart's hole.
     */
    class DonutViewHolder(var binding: DonutChartBinding,
                          themeColors: javax.inject.Provider<ThemeColors>,
                          actionModelListener: CardListener,
                          documentRepository: DocumentRepository,
                          zenmeTixPreferenceManager: ZenmeTixRepo,
                          performanceTraceRepository: PerformanceTraceReporter,
                          itemCount: Int, isDark: Boolean,
                          useAppiumContentDescription: Boolean
    ): BaseTimeSeriesViewHolder(binding.root, themeColors, actionModelListener, documentRepository, zenmeTixPreferenceManager, performanceTraceRepository, itemCount, isDark, useAppiumContentDescription) {
        private val legendAdapter: ChartLegendAdapter = ChartAdapter2(context, ChartType.Donut,
                themeColors, zenmeTixPreferenceManager, isDark
        )

        /**
         * Reads the current item on each access, so it is valid only after bind has assigned
         * visualizationItem.
         */
        private val centerLabel
            get() = visualizationItem.unitFormat

        /**
         * No layout manager is set here; setupLayoutManager installs one each time chart data is
         * bound.
         */
        init {
            binding.legendsDonutRecyclerView.adapter = legendAdapter
            binding.legendsDonutRecyclerView.isNestedScrollingEnabled = false
        }

        override val titleView: TextView
            get() = binding.donutChartTitle

        override val chartCard: View
            get() = binding.donutChartCard

        override val chartContainer: View
            get() = binding.donutChartLinearLayout

        override val legendRecyclerView: RecyclerView
            get() = binding.legendsDonutRecyclerView

        override val errorView: TextView
            get() = binding.errorMessageView

        override fun updateBinding() {
            binding.item = themeColors.get()
            binding.highlighted = isDark
        }

        /**
         * The chart's own center text is always turned off. The total appears in a separate
         * overlay view, and only when the hole is drawn and the metadata asks for a total; null
         * metadata hides the overlay.
         */
        private fun setupCenterText(chart: PieChart, metadata: PieChartMetadata?) {
            chart.setDrawCenterText(false)
            if (metadata?.isDrawHoleEnabled == true && metadata.showTotalValue) {
                ThemeBindingAdapters.bindPieCenterText(
                    binding.centerTextContainer,
                    binding.donutChart
                )
                binding.centerTextContainer.show()
                binding.centerText.text = ChartHelper.getCenterText(chart, context, metadata.format,
                        metadata.fieldType)

                // The metric label under the total is optional. It is hidden otherwise, so a
                // recycled holder does not keep an earlier label.
                if (metadata.showMetricLabel) {
                    binding.totalLabelTv.show()
                    binding.totalLabelTv.text = metadata.label
                } else {
                    binding.totalLabelTv.hide()
                }
            } else {
                binding.centerTextContainer.hide()
            }
        }

        /**
         * Installs a new FlexboxLayoutManager on every call, laying legend entries out in a column
         * centered on both axes.
         */
        fun setupLayoutManager() {
            binding.legendsDonutRecyclerView.layoutManager = object : FlexboxLayoutManager(context) {
                // Without wrapping, the list scrolls vertically only when the main axis is
                // horizontal. With wrapping, it scrolls when the main axis is vertical or when the
                // layout is wider than the legend list's parent. The COLUMN direction set below
                // makes the main axis vertical, so a wrapping layout always reports that it can
                // scroll.
                override fun canScrollVertically(): Boolean {
                    return if (flexWrap == FlexWrap.NOWRAP) {
                        isMainAxisDirectionHorizontal()
                    } else {
                        !isMainAxisDirectionHorizontal() || width > ((binding.legendsDonutRecyclerView.parent) as View).width
                    }
                }
            }.apply {
                setFlexDirection(FlexDirection.COLUMN)
                setJustifyContent(JustifyContent.CENTER)
                setAlignItems(AlignItems.CENTER)
            }
        }

        /**
         * Sets up the pie, replaces the chart legend with custom entries built from the unit
         * format, copies them into the legend adapter, and finishes with the center overlay.
         */
        override fun setChartData(dataSets: List<IDataSet<*>>,
                                  nowMetadata: BaseMetadata?,
                                  toAnimate: Boolean,
                                  categories: List<ChartCategory>
                                  ) {
            with(binding.donutChart) {
                val chart = this
                // Metadata that is not PieChartMetadata leaves hole drawing unspecified and hides
                // the center overlay.
                val pieMetadata = nowMetadata as? PieChartMetadata
                ChartHelper.setupPieChart(
                    chart,
                    this@DonutViewHolder.context,
                    dataSets = dataSets,
                    themeColors = themeColors.get(),
                    isDarkTheme = isDark,
                    isAccessibilityEnabled = zenmeTixPreferenceManager.isAccessibilityEnabled,
                    isDrawHoleEnabled = pieMetadata?.isDrawHoleEnabled,
                    sliceSpaceDp = 2f
                )
                setTouchEnabled(false)
                // Custom legend entries from the previous item are cleared before new ones are
                // set.
                legend.resetCustom()
                legend.setWordWrapEnabled(true)
                setHighlightPerTapEnabled(false)
                setEntryLabelTextSize(14f)
                setOnTouchListener(null)
                isClickable = true
                // Counts are shown unless the field type is Duration; metadata without a field
                // type still shows them.
                setPieLegendEntries(
                    unitFormat = centerLabel,
                    showCount = nowMetadata?.fieldType != FieldType.Duration
                )
                legendAdapter.setLegends(legend.getEntries().toList(), clickListener)
                setupLayoutManager()
                isClickable = false
                isFocusable = false
                setupCenterText(this, pieMetadata)
            }
        }
    }

    /**
     * Fallback card for visualization types this adapter does not draw. It shows only the card
     * frame and, when the item has a redirection, navigates on click.
     */
    class UnknownVisualizationViewHolder(
            private var binding: CardLayoutBinding,
            private val actionModelListener: CardListener,
            private val documentRepository: DocumentRepository,
            private val itemCount: Int,
            private val themeColors: javax.inject.Provider<ThemeColors>
    ): RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        /**
         * The title color is set once at creation from the theme current then; bind refreshes only
         * the background colors.
         */
        init {
            binding.titleView.setTextColor(themeColors.get().themeColorLowerAltC)
        }

        fun bind(visualization: AlpVisualizationUiItem) {
            // Only UNKNOWN items are bound; other types routed here by the fallback keep the
            // previous content, with the listener cleared.
            if (visualization.visualizationType != VisualizationType.UNKNOWN) {
                binding.container.setOnClickListener(null)
                return
            }
            // Title and container share the dialog background color from the current theme.
            binding.titleView.setBackgroundColor(themeColors.get().dialogBackgroundColor)
            binding.container.setBackgroundColor(themeColors.get().dialogBackgroundColor)
            binding.container.setOnClickListener { onItemClick(visualization, this, it) }
        }

        /**
         * A click does nothing unless the item has a redirection.
         */
        private fun onItemClick(visualization: AlpVisualizationUiItem, holder: UnknownVisualizationViewHolder, v: View?) {
            visualization.chartMetadata.redirection?.let {
                VisualizationUtils.handleVisualizationClick(visualization, holder.actionModelListener, holder.documentRepository)
            }
        }
    }


}

/**
 * View type ids matched by both onCreateViewHolder and onBindViewHolder; RecyclerView only
 * requires them to be distinct.
 */
const val VIEW_TYPE_LINE_CHART = 3
const val VIEW_TYPE_BAR_CHART = 4
const val VIEW_TYPE_DONUT_CHART = 5
const val VIEW_TYPE_UNKNOWN = 6
const val VIEW_TYPE_SINGLE_SCORE = 2
const val VIEW_SINGLE_SCORE_HEADER = 1
