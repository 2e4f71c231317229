/*
 * Shows a pie or donut chart for one visualization, drawing the total and metric label in separate
 * views instead of the chart's own center text. bindChartData configures the chart and pushes a
 * header built from the center text and label. When asked to animate, it disables touch until a
 * delayed main-thread callback restores it. Selections arrive through onPointSelected and are
 * cleared while their category is unchecked, and onCategoriesChanged replays the stored selection
 * so this check runs again after every visibility change.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.github.mikephil.charting.animation.Easing
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.chart.UiChartHeaderModel as ChartHeaderModel
import app.chart.FieldType
import app.chart.NowChartData
import app.chart.PieChartMetadata
import app.chart2.ChartSelectedPoint
import com.github.mikephil.charting.charts.PieChart
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.utils.ViewUtils
import app.binding2.PieChartBinding
import deviceutils.isLandscape
import deviceutils.isTablet
import com.zennetec.mobilesky.R
import timber.log.Timber

class NowPieChartFragment : BasicNowChartFragment<PieChart>() {
    companion object {
        val TAG: String = NowPieChartFragment::class.java.simpleName
        fun newInstance(
            visualizationId: String
        ): NowPieChartFragment {
            val nowPieChartFragment = NowPieChartFragment()
            val bundle = Bundle()
            bundle.putString("VisualizationId", visualizationId)
            nowPieChartFragment.safeArguments = bundle
            return nowPieChartFragment
        }
    }

    /**
     * Main-thread handler used only to re-enable touch after the animation; its queue is emptied
     * in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())

	private var binding: PieChartBinding? = null

    override fun createFilter(
        categoryIndex: Int,
        color: Int,
        title: String?,
        isLineVisible: Boolean
    ): BaseChartFilter? {
        // In accessible mode the chip receives the category index as its pattern index, and the
        // dark flag falls back to false while isDark has no value. No filter is made without a
        // context.
        return if (this.isAccessibleMode) {
            context?.let {
                val strokeColor = ViewUtils.getColor(it, R.attr.chartFilterStrokeColor)
                VisualizationAccessibleBarChipFilter(it, strokeColor, categoryIndex, title.orEmpty(), isLineVisible, isDark.value ?: false)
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
        super.bindChartData(chartData, toAnimate)
        binding.setData(themeColorsLiveData)
        // Null when the metadata is not pie metadata, in which case the hole flag, format, field
        // type and label reach the helpers and header as null.
        val metadata = chartData.nowMetadata as? PieChartMetadata
        // Configure the whole chart
        ChartHelper.setupPieChart(
            binding.pieChart,
            context,
            chartData.dataSetList, themeColorsLiveData.value,
            isDark.value,
            isAccessibleMode,
            metadata?.isDrawHoleEnabled, 4f
        )

        context?.let {
            val centerLabel = ChartHelper.getCenterText(binding.pieChart, it, metadata?.format, metadata?.fieldType)
            val centerMetricLabel = metadata?.label
            // The header uses the pie bottom margin as its height and an empty state holding the
            // center total and label, each defaulting to an empty string; isDuration is true only
            // for duration fields.
            viewModel.updateChartHeader(
                ChartHeaderModel(
                    resources.getDimensionPixelSize(R.dimen.pie_chart_margin_bottom),
                    EmptyStateContent.ResourceEmptyState(
                        total = centerLabel ?: "",
                        label = centerMetricLabel ?: "",
                        isDuration = metadata?.fieldType == FieldType.Duration,
                        resources = resources
                    ),
                    false
                )
            )
        }

        // The chart's own center text is turned off; the total shows in valueView instead, and
        // only for a donut whose metadata asks for it. The metric label also needs
        // showMetricLabel, and without a donut total the whole container is hidden.
        binding.pieChart.setDrawCenterText(false)
        context?.let {
            // Show the center label view only if the pie is donut chart and a center label needs to be displayed.
            if (metadata?.isDrawHoleEnabled == true && metadata.showTotalValue) {
                ViewUtils.show(binding.container)
                binding.valueView.apply {
                    text = ChartHelper.getCenterText(binding.pieChart, it, metadata.format, metadata.fieldType)
                    ViewUtils.show(this)
                }
                when (metadata.showMetricLabel) {
                    true -> {
                        ViewUtils.show(binding.labelView)
                        binding.labelView.text = metadata.label
                    }
                    else -> ViewUtils.hide(binding.labelView)
                }
            } else {
                ViewUtils.hide(binding.container)
            }
        }

        if (toAnimate) {
            animateChart()
        }
    }

    override fun isStackedChart(): Boolean {
        return true
    }

    private fun animateChart() {
        // Temporarily disable touch during animation
        chart.setTouchEnabled(false)
        // Animate and restore touch after animation
        chart.animateY(1500, Easing.EaseInOutQuad)
        // The delay matches the 1500 ms animation, so touch returns once the animation has run.
        handler.postDelayed({ chart.setTouchEnabled(true) }, 1500)
    }

    override val chart: PieChart
        get() = binding!!.pieChart

    override fun onPointSelected(
        selectedPoint: ChartSelectedPoint?
    ) {
        Timber.d("highlightValue: $selectedPoint")

        // The binding check must come first because the chart getter dereferences the binding.
        if (binding == null || chart.data == null) return
        // If the category of the selected point is not checked, do not highlight the value
        if (viewModel.hasUncheckedCategoryAt(selectedPoint)) {
            // Passing true notifies the chart's selection listener of the cleared highlight, while
            // a valid selection is highlighted without calling the listener back.
            chart.highlightValue(null, true)
        } else {
            chart.highlightValue(selectedPoint?.h, false)
        }
    }

    override fun onCategoriesChanged(newCategories: List<ChartCategory>?) {
        super.onCategoriesChanged(newCategories)

        viewModel.chartState?.let { chartState ->
            val value = chartState.getPointLiveData().value
            // The pair is wrapped even when both parts are null, so onPointSelected runs whenever
            // the chart state exists and the highlight is checked against the new category states.
            val selectedPoint = ChartSelectedPoint(value?.first, value?.second)
            onPointSelected(selectedPoint)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
			inflater,
			R.layout.pie_chart,
			container,
			false,
		)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // When the view is destroyed, the binding instance should also be destroyed.
        binding?.unbind()
        binding = null

        // Dropping pending callbacks keeps the delayed touch restore from reaching the chart
        // getter after the binding is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            // Allow more lines for the total label on phones in landscape mode
            if (!view.context.isTablet() && view.context.isLandscape()) {
                binding.labelView.maxLines = 3
            }
        }
    }
}
