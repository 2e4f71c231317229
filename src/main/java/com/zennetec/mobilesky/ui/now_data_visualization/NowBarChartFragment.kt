/*
 * Bar chart version of the Now chart fragment, holding its views through a data binding that
 * exists only between onCreateView and onDestroyView. When data arrives it configures the bars
 * through ChartHelper. It then picks a header height and x-axis label setting depending on whether
 * the bars are stacked and sends them to the view model. Finally it attaches a theme-colour
 * observer that redraws the y-axis labels. Selection changes toggle marker drawing, and in
 * accessibility mode the category filters switch to a single accessible colour.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.chart2.ChartSelectedPoint
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.sdk.utils.ViewUtils
import app.binding2.BaseChartCardBinding
import app.resources2.ColorIds
import app.resources2.ResourceIdTable
import app.chart.UiChartHeaderModel as ChartHeaderModel
import app.chart.NowChartData
import app.model.ThemeColors

class NowBarChartFragment : BaseBarLineChartFragment<BarChart>() {
    private var binding: BaseChartCardBinding? = null
    /**
     * Kept so the previous theme observer can be removed before a new one is attached on each data
     * bind.
     */
    private var yAxisObserver: Observer<ThemeColors>? = null

    private fun setupYAxis(yTitle: String, labels: List<String>) {
        binding?.apply {
            this.barChart.let { barChart ->
                lifecycleOwner?.let { owner ->
                    yAxisObserver?.let { themeColorsLiveData.removeObserver(it) }
                    // Reapplies the labels for each theme colour value delivered. The axis minimum
                    // is set after the labels so the left axis starts at zero.
                    val observer = Observer<ThemeColors> { themeColors ->
                        ChartHelper.setupBarLabels(
                            barChart, this@NowBarChartFragment.context, yTitle, themeColors!!, labels
                        )
                        barChart.axisLeft.axisMinimum = 0f
                    }
                    yAxisObserver = observer
                    themeColorsLiveData.observe(owner, observer)
                }
            }
        }
    }

    override fun createFilter(
        categoryIndex: Int,
        color: Int,
        title: String?,
        isLineVisible: Boolean
    ): BaseChartFilter? {
        // Accessibility mode ignores the passed colour and uses the accessible colour together
        // with the category index. The dark flag defaults to false when its value is unknown.
        if (isAccessibleMode) {
            return context?.run {
                VisualizationAccessibleBarChipFilter(
                    this,
                    ViewUtils.getColor(
                        this,
                        ColorIds.accessibleColor
                    ),
                    categoryIndex, title.orEmpty(), isLineVisible, (isDark.value ?: false)
                )
            }
        } else {
            return super.createFilter(categoryIndex, color, title, isLineVisible)
        }
    }

    override fun isStackedChart(): Boolean {
        return ChartHelper.hasStackedBars(chart)
    }

    override val chart: BarChart
        get() =
            binding!!.barChart

    override fun bindChartData(nowChartData: NowChartData, toAnimate: Boolean) {
        super.bindChartData(nowChartData, toAnimate)

        binding?.let { binding ->
            binding.barChart.setHighlightFullBarEnabled(true)

            ChartHelper.setupBarChart(
                chart = binding.barChart,
                context = context,
                dataSets = nowChartData.dataSetList,
                themeColors = themeColorsLiveData.value,
                isDarkTheme = isDark.value,
                format = nowChartData.nowMetadata?.format,
                isAccessibilityEnabled = isAccessibleMode,
                fieldType = nowChartData.nowMetadata?.fieldType
            )
            // Stacked bars get the taller stacked header and show the x-axis label. Other bars get
            // the normal header height without the label.
            ChartHelper.hasStackedBars(binding.barChart).also { hasStackedBars ->
                val height = if (hasStackedBars) {
                    resources.getDimensionPixelSize(ResourceIdTable.stackedChartHeaderHeight)
                } else {
                    resources.getDimensionPixelSize(ResourceIdTable.chartHeaderHeight)
                }
                viewModel.updateChartHeader(
                    ChartHeaderModel(
                        cardsHeight = height,
                        emptyStateType = EmptyStateContent.Hidden,
                        showXAxisLabel = hasStackedBars
                    )
                )
            }

            // The view model's legend items become the y-axis labels.
            setupYAxis(
                yTitle = nowChartData.nowMetadata?.yAxisTitle.orEmpty(),
                labels = viewModel.legendItems
            )

            // A 1500 ms vertical grow-in, run only on a first load as decided in setupViewModel.
            if (toAnimate){
                binding.barChart.animateY(1500, Easing.EaseInOutQuart)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseChartCardBinding.inflate(inflater, container, false)
        // This lifecycle owner also serves as the owner of the theme observer in setupYAxis.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        // Clearing the reference makes later callbacks find null and skip chart work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.also {
            styleRestoreZoomButton(
                it.restoreZoomButtonLayout,
                it.restoreZoomButton,
                it.barChart
            )
        }
    }

    override fun onPointSelected(selectedPoint: ChartSelectedPoint?) {
        // Selection updates may arrive before data is bound or after the view is gone, and both
        // cases are skipped.
        if (binding != null && chart.data != null) {
            super.onPointSelected(selectedPoint)
            // Markers are drawn only for a selected entry that carries data, so clearing the
            // selection hides them.
            if (selectedPoint?.entry != null && selectedPoint.entry?.data != null) {
                binding?.apply {
                    this.barChart.setDrawMarkers(true)
                }
            } else {
                binding?.apply {
                    this.barChart.setDrawMarkers(false)
                }
            }
        }
    }

    companion object {
        val TAG: String = NowBarChartFragment::class.java.simpleName
        /**
         * The id is stored as the argument setupViewModel reads to choose the visualization.
         */
        fun newInstance(visualizationId: String): NowBarChartFragment {
            return NowBarChartFragment().apply {
                setSafeArguments(Bundle().apply {
                    putString("VisualizationId", visualizationId)
                })
            }
        }
    }
}
