package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.charts.LineChart
import com.zennetec.mobilesky.SkyNowApp
import javax.inject.Inject
import app.chart2.ChartViewerOverlay
import app.model.ThemeColors

/**
 * Chart viewer that displays a smaller version of the main chart
 * @param context - Application Context
 * @param attrs - Attribute Set for line chart.
 * @property sparklineHelper - chart helper
 * @property themeColorsLiveData - ThemeColors live data model
 */
class LineChartViewerView constructor(context: Context, attrs: AttributeSet?) : LineChart(context, attrs) {

    /**
     * Assigned in init and replaced again by setupSparklineHelper.
     */
    lateinit var sparklineHelper: ChartViewerOverlay

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors?>

    /**
     * Injection must happen before themeColorsLiveData is read below, or the lateinit property
     * throws.
     */
    init {
        (context.applicationContext as SkyNowApp).getAppComponent().injectLineChartViewer(this)

        //Hide all chart axes, legend, and descriptions
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false
        description.isEnabled = false
        legend.isEnabled = false

        // setupSparklineHelper injects again and builds a second helper, which replaces this one.
        sparklineHelper = ChartViewerOverlay(viewPortHandler, themeColorsLiveData)
        setupSparklineHelper()
    }

    private fun handleTouch(view: LineChartViewerView, touchedView: View, event: MotionEvent): Boolean {
        // Touch handling is left to the sparkline helper
        return view.sparklineHelper.onLineTouch(event, view)
    }

    /**
     * Reset user to zoom to default. This does not modify underlying data
     */
    fun resetZoom() {
        // View scale is reset as well as the helper; the chart's data is untouched.
        scaleX = 1.0f
        scaleY = 1.0f
        sparklineHelper.reset()
        invalidate()
    }

    /**
     * Initializes the sparkline helper
     */
    fun setupSparklineHelper() {
        (context.applicationContext as SkyNowApp).getAppComponent().injectLineChartViewer(this)
        sparklineHelper = ChartViewerOverlay(viewPortHandler, themeColorsLiveData)
        // The view must draw, or onDraw never runs and the overlay is not shown.
        setWillNotDraw(false)
        // Every touch goes to the helper, and its result decides whether the event is consumed.
        setOnTouchListener { touchedView, event ->
            handleTouch(this, touchedView, event)
        }
        // Zero extra offsets let the chart fill the view with no margin.
        setExtraOffsets(0f,0f,0f,0f)
    }

    /**
     * Sync a separate chart's scale to this chart viewer's scale
     * @param mainChart - Main Line Chart.
     */
    fun syncWithMainChart(mainChart: LineChart) {
        // The helper copies the main chart's viewport and horizontal scale; invalidate then
        // redraws the overlay.
        sparklineHelper.syncWithMainChart(
            mainChart.viewPortHandler,
            mainChart.scaleX
        )
        invalidate()
    }

    /**
     * Method that Implements Draw record
     * @param canvas - State Canvas [Canvas] View
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The overlay is drawn after the chart so it sits on top of the line.
        sparklineHelper.draw(canvas, measuredHeight.toFloat())
    }

    /**
     * Layout has been updated for this sparkline and a new scale needs to be set
     * @param w - Width
     * @param h - Height
     * @param oldw - Old Width
     * @param oldh - Old Height
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The helper is told the new size after the chart has updated its own size.
        sparklineHelper.onSizeChanged(w, h, oldw, oldh)
    }

}
