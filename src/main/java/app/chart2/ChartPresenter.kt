/*
 * Routes a chart report to the renderer that matches its type and sub-type, and every renderer
 * draws into one shared layout binding. Callers set highlight, categories, scales, listener and
 * selected point through chainable setters, then call bindReport. Each renderer is built at that
 * moment from the current values, so a setter only affects later binds. setChartListener must run
 * before a non-empty time-series, bar, donut or score report is bound, because chartListener is
 * lateinit and is read when the renderer is built. Each bind also re-registers one theme observer
 * that restyles the header stroke.
 */
package app.chart2

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.analytics.EventFactory
import app.analytics.PerformanceTrace2 as PerformanceTrace
import app.binding2.ChartLayoutBinding
import app.chart.bar.BarChartTemplate
import app.chart.donut.DonutChart
import app.chart3.MultiLineChartPresenter
import app.chart3.ScoreChartPresenter
import app.chart3.SingleLineChartPresenter
import app.model.ThemeColors
import app.ui.util.DensityUtils
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import talronor.PerformanceTraceReporter

/**
 * doAnimation reaches the donut, bar and score renderers and can be changed later through
 * setAnimate. isDarkTheme only reaches the donut and bar renderers.
 */
class ChartPresenter(
    private var binding: ChartLayoutBinding,
    private var doAnimation: Boolean,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDarkTheme: Boolean
) {
    /**
     * Reading this before setChartListener throws UninitializedPropertyAccessException, which
     * makes setChartListener a precondition for every renderer-building bind.
     */
    private lateinit var chartListener: ChartListener
    private var highlightEnabled: Boolean = false
    /**
     * The multi-line renderer gets its own mutable copy of this list, while the donut and bar
     * renderers get this same list object.
     */
    private var categories: List<ChartCategory>? = null
    /**
     * Null means no scale was supplied. Both scale values go unchanged to every renderer except
     * the score presenter.
     */
    private var scaleX: Float? = null
    private var sparklineScaleX: Float? = null
    private var selectedPoint: ChartSelectedPoint? = null
    /**
     * The observer is kept in a field so the same instance can be removed before it is observed
     * again. A new lambda on each call could never be removed, and observers would pile up.
     */
    private val themeObserver = Observer<ThemeColors> { applyStrokeColor(this@ChartPresenter, it) }
    /** The chart last bound to these views; it lets go of them before the next chart binds. */
    private var boundChart: AbstractChartView? = null

    /**
     * An empty report short-circuits to the empty state, so no trace metadata is reported and no
     * theme observer is registered for it. Otherwise, an error message left visible by an earlier
     * empty report is hidden first.
     */
    fun <T : ChartReportModel> bindReport(
        report: T,
        performanceTraceRepository: PerformanceTraceReporter,
        lifecycleOwner: LifecycleOwner
    ) {
        if (report.isEmpty) {
            ChartEmptyStateBinder(binding).showEmptyState(report, false)
            return
        } else binding.chartErrorMessageView.visibility = View.GONE

        // Passing trace report name, id and type
        performanceTraceRepository.reportTraceMetadataBundle(
            EventFactory.renderChartEvent(
                report.name,
                report.chartReportId,
                report.reportType?.name
            )
        )

        // A single observer is kept; it is removed and re-added on every bindReport call and
        // sets the header stroke.
        themeColorsLiveData.removeObserver(themeObserver)
        // removeObserver detaches the observer whatever owner it was registered with, so passing a
        // different lifecycleOwner on the next call still leaves only one registration.
        themeColorsLiveData.observe(lifecycleOwner, themeObserver)
        // Types without a renderer here fall through to ChartErrorPresenter, and the render trace
        // is still reported for them.
        when (report.type) {
            ReportType.TimeSeries -> bindTimeSeries(report)
            ReportType.Bar -> bindBarReport(report)
            ReportType.Pie -> bindDonutReport(report)
            ReportType.SingleScore -> bindSingleScore(report)
            else -> ChartErrorPresenter(binding).bindReport(report, false)
        }
        // Stop RenderChartTrace trace here.
        performanceTraceRepository.reportPerformanceTrace(PerformanceTrace.RenderChartTrace)
    }

    fun <T : ChartReportModel> bindTimeSeries(report: T) {
        // This cast throws ClassCastException if a report typed TimeSeries is not a
        // TimeSeriesReportModel.
        if ((report as TimeSeriesReportModel).isMultiLine())
            bound(MultiLineChartPresenter(
                binding,
                themeColorsLiveData,
                highlightEnabled,
                chartListener,
                scaleX,
                sparklineScaleX,
                selectedPoint,
                categories?.toMutableList()
            )).bindReport(report)
        else
            bound(SingleLineChartPresenter(
                binding,
                themeColorsLiveData,
                highlightEnabled,
                chartListener,
                scaleX,
                sparklineScaleX,
                selectedPoint
            )).renderReport(report)
    }

    /**
     * Only PALatestScore scores are drawn, and other score types leave the views as they were.
     * This presenter is not passed through bound, so a previously bound chart is not released
     * here.
     */
    fun <T : ChartReportModel> bindSingleScore(report: T) {
        if ((report as BaseScoreReportModel).scoreType == ScoreType.PALatestScore)
            ScoreChartPresenter(
                binding,
                chartListener,
                themeColorsLiveData,
                selectedPoint
            ).bind(report as LatestScoreModel, doAnimation)
    }

    fun <T : ChartReportModel> bindDonutReport(report: T) {
        bound(DonutChart(
            binding,
            highlightEnabled,
            chartListener,
            themeColorsLiveData,
            scaleX,
            sparklineScaleX,
            selectedPoint,
            categories,
            isDarkTheme
        )).bind(report as DonutReportModel, doAnimation)
    }

    fun <T : ChartReportModel> bindBarReport(report: T) {
        // Casting to BarReportModel throws if a report typed Bar belongs to another class.
        when ((report as BarReportModel).barType) {
            BarType.Stacked ->
                if (report.isRegularBar)
                    bound(BarChartTemplate(
                        binding, themeColorsLiveData, highlightEnabled, chartListener, scaleX,
                        sparklineScaleX, selectedPoint, categories, isDarkTheme
                    )).displayBarReport(report, doAnimation)
                else
                    // Stacked bars: the template builds them through BarEntryProvider's stacked builder.
                    bound(BarChartTemplate(
                        binding, themeColorsLiveData, highlightEnabled, chartListener, scaleX,
                        sparklineScaleX, selectedPoint, categories, isDarkTheme
                    )).displayBarReport(report, doAnimation)

            else -> bound(BarChartTemplate(
                binding, themeColorsLiveData, highlightEnabled, chartListener, scaleX,
                sparklineScaleX, selectedPoint, categories, isDarkTheme
            )).displayBarReport(report, doAnimation)
        }
    }

    /**
     * Releases the chart bound before and records the new one. The chart is returned unchanged so
     * its bind call can be chained. Release happens before the new chart binds, so the old chart
     * lets go of the shared views first. On the first call boundChart is null and nothing is
     * released.
     */
    private fun <C : AbstractChartView> bound(chart: C): C {
        boundChart?.release()
        boundChart = chart
        return chart
    }

    fun setAnimate(animate: Boolean) {
        // Only binds made after this call see the new value, because renderers read it when they
        // are built.
        this.doAnimation = animate
    }

    /**
     * Shows or hides the pull-to-refresh spinner of the chart screen.
     */
    fun setRefreshing(refreshing: Boolean) {
        // swipeRefresh is nullable in the binding, so a layout without it ignores this call.
        binding.swipeRefresh?.isRefreshing = refreshing
    }

    /**
     * Each setter returns this so the setters can be chained before bindReport.
     */
    fun setHighlightEnabled(isEnabled: Boolean): ChartPresenter {
        this.highlightEnabled = isEnabled
        return this
    }

    fun setCategories(categories: List<ChartCategory>?): ChartPresenter {
        this.categories = categories
        return this
    }

    fun setScales(scaleX: Float?, sparklineScaleX: Float?): ChartPresenter {
        this.scaleX = scaleX
        this.sparklineScaleX = sparklineScaleX
        return this
    }

    fun setChartListener(listener: ChartListener): ChartPresenter {
        this.chartListener = listener
        return this
    }

    fun setSelectedPoint(selectedPoint: ChartSelectedPoint?): ChartPresenter {
        this.selectedPoint = selectedPoint
        return this
    }

    fun <T : ChartReportModel> getChartView(report: T): View? {
        // Only line and bar reports get a view back; every other type yields null.
        return when (report.type) {
            ReportType.TimeSeries -> binding.lineChart
            ReportType.Bar -> binding.barChart
            else -> null
        }
    }

    /**
     * Reads the current zoom of the sparkline that matches the report type, and returns null for
     * any other type.
     */
    fun <T : ChartReportModel> getSparklineScale(report: T): Float? {
        return when (report.type) {
            ReportType.TimeSeries -> binding.lineSparklineChart.sparklineHelper.currentScale()
            ReportType.Bar -> binding.barSparklineChart.sparklineHelper.currentScale()
            else -> null
        }
    }

    /**
     * Does nothing unless the header exists and its background is a GradientDrawable. mutate()
     * gives this view its own drawable state, so the 1 dp stroke, converted to pixels for the
     * header's context, does not spread to other views sharing that drawable.
     */
    private fun applyStrokeColor(presenter: ChartPresenter, themeColors: ThemeColors) {
        presenter.binding.chartHeader?.let { view ->
            (view.background as? GradientDrawable)?.let {
                it.mutate()
                it.setStroke(
                    DensityUtils.dpToPx(1f, presenter.binding.root.context).toInt(),
                    themeColors.strokeColor
                )
            }
        }
    }
}
