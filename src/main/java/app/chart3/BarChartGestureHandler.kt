/*
 * Reacts to gestures on the bar chart. Each scale, translate and fling re-syncs barChartViewer
 * with barChart; gesture start and end switch the gesture state through ChartFormatter and report
 * scrolling to chartListener. At gesture end, a scale seen earlier triggers the reset-button
 * check. A long press sets ignoreNextCheck, which makes the next check return early; each gesture
 * start clears it again.
 */
package app.chart3

import com.github.mikephil.charting.listener.OnChartGestureListener
import android.view.MotionEvent
import android.view.View
import app.binding2.ChartLayoutBinding
import app.chart2.ChartFormatter
import app.chart2.ChartListener
import com.github.mikephil.charting.charts.BarChart
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView
import com.github.mikephil.charting.listener.ChartTouchListener

/**
 * [OnChartGestureListener] implementation for [BarChart] interactions on Chart Viewer screen.
 */
class BarChartGestureHandler(
    private val fragmentChartTemplateBinding: ChartLayoutBinding,
    private val chartListener: ChartListener,
    private val defualtScaleX: Float
) : OnChartGestureListener {

    private val barChartViewer: BarChartViewerView = fragmentChartTemplateBinding.barChartViewer
    private val barChart: BarChart = fragmentChartTemplateBinding.barChart
    /**
     * Set by any scale; stays true until a check actually runs, so an ignored check is retried at
     * a later gesture end.
     */
    private var scaleChanged: Boolean = false
    private var ignoreNextCheck = false

    /**
     * The reset button is only re-evaluated when a scale has happened since the last completed
     * check.
     */
    override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
        if (scaleChanged) updateResetVisibility()
        ChartFormatter.updateGestureState(chart = barChart, reset = true)
        chartListener.onScroll(false)
    }

    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
        barChart.apply {
            isScaleYEnabled = true
            ChartFormatter.updateGestureState(chart = barChart, reset = false)
        }
        // Clearing here means only a long press within the current gesture can suppress the check
        // at its end.
        ignoreNextCheck = false
        chartListener.onScroll(true)
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        barChartViewer.syncWithChart(barChart)
        scaleChanged = true
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        barChartViewer.syncWithChart(barChart)
    }

    override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {
        barChartViewer.syncWithChart(barChart)
    }

    override fun onChartLongPressed(me: MotionEvent) {
        ignoreNextCheck = true
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
        fragmentChartTemplateBinding.resetButton.visibility = View.VISIBLE
    }

    override fun onChartSingleTapped(me: MotionEvent) {
    }

    /**
     * Updates the visibility of reset button
     */
    private fun updateResetVisibility() {
        if (ignoreNextCheck) {
            ignoreNextCheck = false
            return
        }
        scaleChanged = false
        // With defualtScaleX 2f, a chart at scaleX 2f and scaleY 1f counts as unscaled and hides
        // the button; scaleX 3f shows it.
        val isChartScaled = !(barChart.scaleX == defualtScaleX && barChart.scaleY == 1.0f)
        fragmentChartTemplateBinding.resetButton.visibility = if (isChartScaled) View.VISIBLE else View.GONE
    }
}
