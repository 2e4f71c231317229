package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.charts.BarChart
import com.zennetec.mobilesky.SkyNowApp
import javax.inject.Inject
import app.chart2.ChartViewerOverlay
import app.model.ThemeColors

/**
 * Chart viewer that displays a smaller version of the main bar chart, with an overlay window
 * marking the main chart's visible range.
 * @param context - Application Context
 * @param attrs - Attribute Set for bar chart.
 * @property sparklineHelper - chart helper
 * @property themeColorsLiveData - ThemeColors live data model
 */
class BarChartViewerView constructor(context: Context, attrs: AttributeSet?) : BarChart(context, attrs) {

    lateinit var sparklineHelper: ChartViewerOverlay

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors?>

    /**
     * Injection must happen before themeColorsLiveData is read below, or the lateinit property
     * throws.
     */
    init {
        (context.applicationContext as SkyNowApp).getAppComponent().injectBarChartViewer(this)

        //Hide all chart axes, legend, and descriptions
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false
        description.isEnabled = false
        legend.isEnabled = false

        sparklineHelper = ChartViewerOverlay(viewPortHandler, themeColorsLiveData)
        // The view must draw, or onDraw never runs and the overlay is not shown.
        setWillNotDraw(false)
        // Every touch goes to the helper, and its result decides whether the event is consumed.
        setOnTouchListener { touchedView, event ->
            handleTouch(this, touchedView, event)
        }
        // Zero extra offsets let the chart fill the view with no margin.
        setExtraOffsets(0f, 0f, 0f, 0f)
    }

    private fun handleTouch(view: BarChartViewerView, touchedView: View, event: MotionEvent): Boolean {
        // Touch handling is left to the sparkline helper
        return view.sparklineHelper.onBarTouch(event, view)
    }

    /**
     * Sync this chart viewer's overlay to the main chart's zoom and translation
     * @param mainChart - Main Bar Chart.
     */
    fun syncWithChart(mainChart: BarChart) {
        // The helper copies the main chart's viewport and horizontal zoom; invalidate then redraws
        // the overlay.
        sparklineHelper.syncWithMainChart(
            mainChart.viewPortHandler,
            mainChart.viewPortHandler.scaleX
        )
        invalidate()
    }

    /**
     * Method that Implements Draw record
     * @param canvas - State Canvas [Canvas] View
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The overlay is drawn after the chart so it sits on top of the bars.
        sparklineHelper.draw(canvas, measuredHeight.toFloat())
    }

    /**
     * Layout has been updated for this sparkline and a new size needs to be set
     * @param w - Width
     * @param h - Height
     * @param oldw - Old Width
     * @param oldh - Old Height
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sparklineHelper.onSizeChanged(w, h, oldw, oldh)
    }
}
