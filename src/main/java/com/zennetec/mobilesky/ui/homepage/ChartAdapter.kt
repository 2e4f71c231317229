package com.zennetec.mobilesky.ui.homepage

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chart2.ChartFormatter
import app.homepage.CardListener
import app.homepage.ChartLayoutResolver
import app.model.ThemeColors
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.properties.ZenmeTixRepo
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel.Orientation
import talronor.PerformanceTraceReporter
import javax.inject.Provider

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

    private var items: List<ChartItem> = emptyList()
    private var chartSectionType: ChartSectionType = ChartSectionType.Report
    private var orientation: Orientation = Orientation.VERTICAL

    /** Shows the charts of a section; a null list (section still loading) shows none. */
    fun updateItems(chartItems: List<ChartItem>?, chartSectionType: ChartSectionType, orientation: Orientation) {
        items = chartItems.orEmpty()
        this.chartSectionType = chartSectionType
        this.orientation = orientation
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        chartLayoutResolver.getLayoutType(items[position], chartSectionType, orientation)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartReportViewHolder {
        val card = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ChartReportViewHolder(card)
    }

    override fun onBindViewHolder(holder: ChartReportViewHolder, position: Int) {
        val chartItem = items[position]
        holder.bind(chartItem)
        holder.itemView.setOnClickListener {
            actionModelListener?.let { listener ->
                ChartFormatter.handleChartClick(chartItem, listener, documentRepository, orientation.displayValue)
            }
        }
    }

    /** One chart report: its title, and its error message when it could not be loaded. */
    class ChartReportViewHolder(card: LinearLayout) : RecyclerView.ViewHolder(card) {
        private val titleView = TextView(card.context).also { card.addView(it) }
        private val errorView = TextView(card.context).also { card.addView(it) }

        fun bind(chartItem: ChartItem) {
            titleView.text = chartItem.title.orEmpty()
            val errorMessage = chartItem.chartReportModel?.chartErrorMessage
            errorView.text = errorMessage.orEmpty()
            errorView.visibility = if (errorMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
